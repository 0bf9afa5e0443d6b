/*
 * Delivery destination with recipient name, address text, phone, coordinates and a flag telling
 * whether the recipient changed. Every field is read-only here.
 */
package lozi.loship_driver.model;

public class ShippingAddressModel extends BaseModel {
    private String name;
    private String address;
    private String phoneNumber;
    /**
     * latitude and longitude are primitive doubles, so unset coordinates read as 0.0.
     */
    private double latitude;
    private double longitude;
    private boolean isRecipientChanged;

    public String getAddress() {
        return address;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getName() {
        return name;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public boolean isRecipientChanged() {
        return isRecipientChanged;
    }
}
