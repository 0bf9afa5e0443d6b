/*
 * An eatery's address: city, district, street and full text, plus latitude and longitude. Only the
 * full text and the coordinates have setters.
 */
package lozi.ship.model.eatery;

import lozi.core.model.BaseModel;

public class EateryAddressModel extends BaseModel {
    private String city;
    private String district;
    private String street;
    private String full;
    /**
     * Primitive doubles, so coordinates that were never set read as 0.0 rather than null, and
     * cannot be told apart from a real zero.
     */
    private double lat;
    private double lon;

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getFull() {
        return full;
    }

    public double getLat() {
        return lat;
    }

    public double getLon() {
        return lon;
    }

    public String getStreet() {
        return street;
    }

    public void setFull(String full) {
        this.full = full;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }
}
