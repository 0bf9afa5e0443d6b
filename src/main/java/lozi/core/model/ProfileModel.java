/*
 * Mutable record of one user profile, with a getter and setter for each field. Nested values such
 * as the name, status, profile info and Facebook account info are held as their own model objects.
 * createdAt and the nextUpdate fields stay as unparsed strings. toString prints every field for
 * diagnostics.
 */
package lozi.core.model;

import java.util.List;

import lozi.core.model.definition.ProfileStatus;

public class ProfileModel extends BaseModel {
    private int id;
    /**
     * Unlike the other fields, cityId is public, so it can be read or changed directly as well as
     * through getCityId and setCityId.
     */
    public int cityId;
    private String username;
    private String city;
    private String avatar;
    private ProfileName name;
    /**
     * Kept as the raw string, like nextUpdatePhoneNumber and nextUpdateUsername; nothing in this
     * class parses it, so the format is up to the code that reads it.
     */
    private String createdAt;
    private ProfileStatus status;
    private ProfileInfoModel profile;
    /**
     * Both verification flags are false until set.
     */
    private boolean verifiedPhoneNumber;
    private boolean verifiedFacebook;
    /**
     * This field is null until it is set. getProviders returns this same list, so changes made
     * through the returned list affect this object.
     */
    private List<String> providers;
    private String bio;
    private String website;
    private String nextUpdatePhoneNumber;
    private FaceBookAccountInfoModel fbAccountInfo;
    private String nextUpdateUsername;

    public String getAvatar() {
        return avatar;
    }

    public String getBio() {
        return bio;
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

    public FaceBookAccountInfoModel getFbAccountInfo() {
        return fbAccountInfo;
    }

    public int getId() {
        return id;
    }

    public ProfileName getName() {
        return name;
    }

    public String getNextUpdatePhoneNumber() {
        return nextUpdatePhoneNumber;
    }

    public String getNextUpdateUsername() {
        return nextUpdateUsername;
    }

    public ProfileInfoModel getProfile() {
        return profile;
    }

    public List<String> getProviders() {
        return providers;
    }

    public ProfileStatus getStatus() {
        return status;
    }

    public String getUsername() {
        return username;
    }

    public String getWebsite() {
        return website;
    }

    public boolean isVerifiedFacebook() {
        return verifiedFacebook;
    }

    public boolean isVerifiedPhoneNumber() {
        return verifiedPhoneNumber;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setBio(String bio) {
        this.bio = bio;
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

    public void setFbAccountInfo(FaceBookAccountInfoModel fbAccountInfo) {
        this.fbAccountInfo = fbAccountInfo;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(ProfileName name) {
        this.name = name;
    }

    public void setNextUpdatePhoneNumber(String nextUpdatePhoneNumber) {
        this.nextUpdatePhoneNumber = nextUpdatePhoneNumber;
    }

    public void setNextUpdateUsername(String nextUpdateUsername) {
        this.nextUpdateUsername = nextUpdateUsername;
    }

    public void setProfile(ProfileInfoModel profile) {
        this.profile = profile;
    }

    public void setProviders(List<String> providers) {
        this.providers = providers;
    }

    public void setStatus(ProfileStatus status) {
        this.status = status;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setVerifiedFacebook(boolean verifiedFacebook) {
        this.verifiedFacebook = verifiedFacebook;
    }

    public void setVerifiedPhoneNumber(boolean verifiedPhoneNumber) {
        this.verifiedPhoneNumber = verifiedPhoneNumber;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    @Override
    public String toString() {
        // Builds one line that lists all seventeen fields in declaration order. String fields are
        // wrapped in single quotes, while nested objects and the providers list use their own
        // toString. Nulls print as the word null, so an unset username appears as username='null'.
        // For example, id 7 and cityId 1 start the output as ProfileModel{id=7, cityId=1.
        return "ProfileModel{" +
                "id=" + id +
                ", cityId=" + cityId +
                ", username='" + username + '\'' +
                ", city='" + city + '\'' +
                ", avatar='" + avatar + '\'' +
                ", name=" + name +
                ", createdAt='" + createdAt + '\'' +
                ", status=" + status +
                ", profile=" + profile +
                ", verifiedPhoneNumber=" + verifiedPhoneNumber +
                ", verifiedFacebook=" + verifiedFacebook +
                ", providers=" + providers +
                ", bio='" + bio + '\'' +
                ", website='" + website + '\'' +
                ", nextUpdatePhoneNumber='" + nextUpdatePhoneNumber + '\'' +
                ", fbAccountInfo=" + fbAccountInfo +
                ", nextUpdateUsername='" + nextUpdateUsername + '\'' +
                '}';
    }
}
