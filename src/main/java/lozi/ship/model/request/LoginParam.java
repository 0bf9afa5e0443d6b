/*
 * Request body for logging in by phone: country code, number, verification code and referral code,
 * all fixed at construction and with no getters.
 */
package lozi.ship.model.request;

import lozi.core.model.BaseModel;

public class LoginParam extends BaseModel {
  private String countryCode;
  private String phoneNumber;
  private String verifyCode;
  private String referralCode;

  public LoginParam(String countryCode, String phoneNumber, String verifyCode, String referralCode) {
    this.countryCode = countryCode;
    this.phoneNumber = phoneNumber;
    this.verifyCode = verifyCode;
    this.referralCode = referralCode;
  }
}
