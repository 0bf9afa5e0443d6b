/*
 * Bundles phone number, country code, token and secret password for a phone verification step,
 * built through one of three constructors or through setters.
 */
package lozi.loship_driver.model.login;

public class VerifyPhoneParam {
    private String countryCode;
    private String phoneNumber;
    private String secretPassword;
    private String token;


    /**
     * Leaves every field null.
     */
    public VerifyPhoneParam() {
    }

    public String getCountryCode() {
        return this.countryCode;
    }

    public String getPhoneNumber() {
        return this.phoneNumber;
    }

    public String getSecretPassword() {
        return this.secretPassword;
    }

    public String getToken() {
        return this.token;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setSecretPassword(String secretPassword) {
        this.secretPassword = secretPassword;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * Fills countryCode with "84" and leaves secretPassword null.
     */
    public VerifyPhoneParam(String phoneNumber, String token) {
        this.phoneNumber = phoneNumber;
        this.token = token;
        this.countryCode = "84";
    }

    /**
     * Argument order is phone, country code, token, secret password; all four are strings, so
     * swapped arguments still compile.
     */
    public VerifyPhoneParam(String phoneNumber, String countryCode, String token, String secretPassword) {
        this.phoneNumber = phoneNumber;
        this.countryCode = countryCode;
        this.token = token;
        this.secretPassword = secretPassword;
    }
}
