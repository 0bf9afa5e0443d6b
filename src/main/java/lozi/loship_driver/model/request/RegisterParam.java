/*
 * Registration body holding a phone number and password fixed at construction. The country code is
 * optional and stays null until setCountryCode is called.
 */
package lozi.loship_driver.model.request;

import lozi.loship_driver.model.BaseModel;

public class RegisterParam extends BaseModel {
    private String phoneNumber;
    private String password;
    private String countryCode;

    public RegisterParam(String phoneNumber, String password) {
        this.phoneNumber = phoneNumber;
        this.password = password;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }
}
