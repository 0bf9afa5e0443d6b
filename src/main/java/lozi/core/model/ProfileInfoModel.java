/*
 * Read-only country code and phone number strings; no setter exists, so only direct field writes
 * fill them.
 */
package lozi.core.model;

public class ProfileInfoModel extends BaseModel {
    private String countryCode;
    private String phoneNumber;

    public String getCountryCode() {
        return countryCode;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }
}
