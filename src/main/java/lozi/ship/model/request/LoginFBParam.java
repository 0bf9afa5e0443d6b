/*
 * Holds a Facebook access token plus device and platform strings as a request payload; the fields
 * are public and also reachable through plain getters and setters, with no checks on any value.
 */
package lozi.ship.model.request;

import lozi.core.model.BaseModel;

public class LoginFBParam extends BaseModel {
  public String accessToken;
  public String device;
  public String platform;

  public String getAccessToken() {
    return accessToken;
  }

  public String getDevice() {
    return device;
  }

  public String getPlatform() {
    return platform;
  }

  public void setAccessToken(String accessToken) {
    this.accessToken = accessToken;
  }

  public void setDevice(String device) {
    this.device = device;
  }

  public void setPlatform(String platform) {
    this.platform = platform;
  }
}
