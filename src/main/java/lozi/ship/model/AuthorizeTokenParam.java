/*
 * Request parameter object for a token authorization call, carrying a country code, the current
 * and new phone numbers and a password through plain getters and setters, with no other behavior.
 */
package lozi.ship.model;

public class AuthorizeTokenParam {
    private String countryCode;
    /**
     * newPhoneNumber sits beside phoneNumber, so one object can carry both an existing number and
     * a replacement number.
     */
    private String newPhoneNumber;
    private String password;
    private String phoneNumber;

    public String getCountryCode() {
        return countryCode;
    }

    public String getNewPhoneNumber() {
        return newPhoneNumber;
    }

    public String getPassword() {
        return password;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setNewPhoneNumber(String newPhoneNumber) {
        this.newPhoneNumber = newPhoneNumber;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }
}
