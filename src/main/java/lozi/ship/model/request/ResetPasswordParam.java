/*
 * Password reset request built from the phone number alone. The token and the new password stay
 * null until their setters fill them.
 */
package lozi.ship.model.request;

import lozi.core.model.BaseModel;

public class ResetPasswordParam extends BaseModel {
  private String phoneNumber;
  private String token;
  private String password;

  public ResetPasswordParam(String phoneNumber) {
    this.phoneNumber = phoneNumber;
  }

  public void setPassword(String password) {
    this.password = password;
  }

  public void setToken(String token) {
    this.token = token;
  }
}
