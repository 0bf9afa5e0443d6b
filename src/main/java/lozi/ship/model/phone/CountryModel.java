/*
 * A phone country entry with a code, a display name and an image. Only the country code can change
 * after the object is built.
 */
package lozi.ship.model.phone;

import lozi.core.model.BaseModel;

public class CountryModel extends BaseModel {
    private String countryCode;
    private String name;
    private String image;

    public String getCountryCode() {
        return countryCode;
    }

    public String getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }
}
