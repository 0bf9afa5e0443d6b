/*
 * Holds the two ends of an order's route and a distance; OrderModel reads the source for the
 * merchant address and the destination for the customer address and receiver name.
 */
package lozi.loship_driver.model;

public class OrderRouteModel extends BaseModel {
    private ShippingAddressModel source;
    private ShippingAddressModel destination;
    private double distance;

    public double getDistance() {
        return distance;
    }

    public ShippingAddressModel getDestination() {
        return destination;
    }

    public ShippingAddressModel getSource() {
        return source;
    }

    public void setDestination(ShippingAddressModel destination) {
        this.destination = destination;
    }

    public void setSource(ShippingAddressModel source) {
        this.source = source;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }
}
