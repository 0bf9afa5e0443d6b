/*
 * Carries a phone number and country code, and optionally an app hash, for a phone request. Every
 * constructor also stamps the Android release and device model from Build, while toString prints
 * only the country code, number and hash.
 */
package lozi.ship.model.request;

import android.os.Build;

public class PhoneParam {
  private String countryCode;
  private String phoneNumber;
  private String platform;
  private String device;
  private String appHash;

  /**
   * This constructor takes the number first and the country code second; the three-argument
   * constructor takes the country code first, so swapping them mixes up the fields without error.
   */
  public PhoneParam(String phoneNumber, String countryCode) {
    setCountryCode(countryCode);
    setPhoneNumber(phoneNumber);
    // Platform is "Android" followed directly by the release, e.g. release 10 gives "Android10".
    this.platform = "Android" + Build.VERSION.RELEASE;
    this.device = Build.MODEL;
  }

  public PhoneParam(String phoneNumber) {
    // Uses the country code string "84" when only a number is given.
    setCountryCode("84");
    setPhoneNumber(phoneNumber);
    this.platform = "Android" + Build.VERSION.RELEASE;
    this.device = Build.MODEL;
  }

  public PhoneParam(String countryCode, String phoneNumber, String appHash) {
    this.countryCode = countryCode;
    this.phoneNumber = phoneNumber;
    this.appHash = appHash;
    this.platform = "Android" + Build.VERSION.RELEASE;
    this.device = Build.MODEL;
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

  public void setAppHash(String appHash) {
    this.appHash = appHash;
  }

  public void setCountryCode(String countryCode) {
    this.countryCode = countryCode;
  }

  public void setPhoneNumber(String phoneNumber) {
    this.phoneNumber = phoneNumber;
  }

  @Override
  public String toString() {
    return "PhoneParam{"
        + "countryCode='"
        + countryCode
        + '\''
        + ", phoneNumber='"
        + phoneNumber
        + '\''
        + ", appHash='"
        + appHash
        + '\''
        + '}';
  }
}
