/*
 * Holds a phone number, country code and verification token, and optionally an app hash, for a
 * verify-phone request; unlike the other request types it carries no device or platform data.
 */
package lozi.ship.model.request;

public class VerifyPhoneParam {
  private String phoneNumber;
  private String token;
  private String countryCode;
  private String appHash;

  /**
   * Takes the country code before the token, while the three-argument form takes the token before
   * the country code; mixing them up swaps the fields without error.
   */
  public VerifyPhoneParam(String phoneNumber, String countryCode, String token, String appHash) {
    this.phoneNumber = phoneNumber;
    this.countryCode = countryCode;
    this.token = token;
    this.appHash = appHash;
  }

  public VerifyPhoneParam(String phoneNumber, String token, String countryCode) {
    this.phoneNumber = phoneNumber;
    this.token = token;
    this.countryCode = countryCode;
  }

  public String getAppHash() {
    return appHash;
  }

  public String getCountryCode() {
    return countryCode;
  }

  public String getPhoneNumber() {
    return phoneNumber;
  }

  public String getToken() {
    return token;
  }

  public void setAppHash(String appHash) {
    this.appHash = appHash;
  }

  public void setCountryCode(String countryCode) {
    this.countryCode = countryCode;
  }

  public void setPhoneNumber(String phoneNumber) {
    this.phoneNumber = phoneNumber;
  }

  public void setToken(String token) {
    this.token = token;
  }
}
