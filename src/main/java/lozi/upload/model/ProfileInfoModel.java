/*
 * A profile's phone, held as a country code and a number, read-only and built on FetchableModel.
 */
package lozi.upload.model;

import unnamed.FetchableModel;

public class ProfileInfoModel extends FetchableModel {
    private String countryCode;
    private String phoneNumber;

    public String getCountryCode() {
        return countryCode;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }
}
