/*
 * Collects sign-up and phone-login fields for a registration request, extending BaseModel. Four
 * constructors cover different inputs: number plus country code, number with password, number with
 * password and app hash, and a full form that also sets the username. Each one fills platform from
 * the Android release and device from the model name. Session token, full name and avatar start
 * null and are set only through setters.
 */
package lozi.ship.model.request;

import android.os.Build;

import lozi.core.model.BaseModel;

public class RegisterParam extends BaseModel {
  private String username;
  private String password;
  private String phoneNumber;
  private String countryCode;
  private String sessionToken;
  private String fullname;
  private String avatar;
  private String platform;
  private String device;
  private String appHash;

  /**
   * Parameter order differs between constructors: here the country code comes before the phone
   * number, while the other three take the phone number first.
   */
  public RegisterParam(
      String username, String password, String countryCode, String phoneNumber, String appHash) {
    this.username = username;
    this.password = password;
    this.countryCode = countryCode;
    this.phoneNumber = phoneNumber;
    this.appHash = appHash;
    this.platform = "Android" + Build.VERSION.RELEASE;
    this.device = Build.MODEL;
  }

  /**
   * Leaves password, username and app hash null; LoginPhoneActivity uses this form when it opens
   * Facebook registration.
   */
  public RegisterParam(String phoneNumber, String countryCode) {
    this.phoneNumber = phoneNumber;
    this.countryCode = countryCode;
    this.platform = "Android" + Build.VERSION.RELEASE;
    this.device = Build.MODEL;
  }

  /**
   * Same as the two-argument form plus a password; the app hash stays null.
   */
  public RegisterParam(String phoneNumber, String password, String countryCode) {
    this.phoneNumber = phoneNumber;
    this.password = password;
    this.countryCode = countryCode;
    this.platform = "Android" + Build.VERSION.RELEASE;
    this.device = Build.MODEL;
  }

  public RegisterParam(String phoneNumber, String password, String countryCode, String appHash) {
    this.phoneNumber = phoneNumber;
    this.password = password;
    this.countryCode = countryCode;
    this.appHash = appHash;
    this.platform = "Android" + Build.VERSION.RELEASE;
    this.device = Build.MODEL;
  }

  public String getAppHash() {
    return appHash;
  }

  public String getAvatar() {
    return avatar;
  }

  public String getCountryCode() {
    return countryCode;
  }

  /**
   * Backed by the field fullname, whose spelling differs from the accessor names.
   */
  public String getFullName() {
    return fullname;
  }

  public String getPassword() {
    return password;
  }

  public String getPhoneNumber() {
    return phoneNumber;
  }

  public String getSessionToken() {
    return sessionToken;
  }

  public String getUsername() {
    return username;
  }

  public void setAppHash(String appHash) {
    this.appHash = appHash;
  }

  public void setAvatar(String avatar) {
    this.avatar = avatar;
  }

  public void setCountryCode(String countryCode) {
    this.countryCode = countryCode;
  }

  public void setFullName(String fullName) {
    this.fullname = fullName;
  }

  public void setPassword(String password) {
    this.password = password;
  }

  public void setPhoneNumber(String phoneNumber) {
    this.phoneNumber = phoneNumber;
  }

  public void setSessionToken(String sessionToken) {
    this.sessionToken = sessionToken;
  }

  public void setUsername(String username) {
    this.username = username;
  }
}
