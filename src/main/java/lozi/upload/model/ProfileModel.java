/*
 * Holds one user profile as plain fields, with a getter and a setter for each and no logic between
 * them. Nested types carry the name parts (ProfileName), the extra profile details
 * (ProfileInfoModel) and the account status (ProfileStatus). The setters store each value as
 * given, without checks.
 */
package lozi.upload.model;

import unnamed.FetchableModel;

public class ProfileModel extends FetchableModel {

  private String avatar;

  private String city;

  /**
   * Unlike the other fields this one is public, so callers can read or write it directly as well
   * as through getCityId and setCityId; it is 0 until set.
   */
  public int cityId;

  /**
   * Kept as the raw string; nothing here parses or checks it as a date.
   */
  private String createdAt;

  private int id;

  private ProfileName name;

  private ProfileInfoModel profile;

  private lozi.upload.model.ProfileStatus status;

  private String username;

  /**
   * False until set; isVerifiedPhoneNumber reads it.
   */
  private boolean verifiedPhoneNumber;

  public String getAvatar() {
    return avatar;
  }

  public String getCity() {
    return city;
  }

  public int getCityId() {
    return cityId;
  }

  public String getCreatedAt() {
    return createdAt;
  }

  public int getId() {
    return id;
  }

  public ProfileName getName() {
    return name;
  }

  public ProfileInfoModel getProfile() {
    return profile;
  }

  public lozi.upload.model.ProfileStatus getStatus() {
    return status;
  }

  public String getUsername() {
    return username;
  }

  public boolean isVerifiedPhoneNumber() {
    return verifiedPhoneNumber;
  }

  public void setAvatar(String avatar) {
    this.avatar = avatar;
  }

  public void setCity(String city) {
    this.city = city;
  }

  public void setCityId(int cityId) {
    this.cityId = cityId;
  }

  public void setCreatedAt(String createdAt) {
    this.createdAt = createdAt;
  }

  public void setId(int id) {
    this.id = id;
  }

  public void setName(ProfileName name) {
    this.name = name;
  }

  public void setProfile(ProfileInfoModel profile) {
    this.profile = profile;
  }

  public void setStatus(lozi.upload.model.ProfileStatus status) {
    this.status = status;
  }

  public void setUsername(String username) {
    this.username = username;
  }

  public void setVerifiedPhoneNumber(boolean verifiedPhoneNumber) {
    this.verifiedPhoneNumber = verifiedPhoneNumber;
  }
}
