/*
 * Holds a user profile with id, username, status, a structured ProfileName, city, avatar, a nested
 * ProfileInfoModel and a nextUpdatePhoneNumber string. Each field has a plain getter and setter
 * with no checks or defaults, so any of them may be null or zero until set.
 */
package lozi.loship_driver.model;

import lozi.loship_driver.model.defination.ProfileStatus;

public class ProfileModel extends BaseModel {
    private int id;
    private String username;
    private ProfileStatus status;
    private ProfileName name;
    private String city;
    /**
     * Kept as a raw string; nothing here parses or validates it.
     */
    private String nextUpdatePhoneNumber;
    /**
     * The field is named profile, but its accessors are getInfoProfile and setInfoProfile, so a
     * search for getProfile finds nothing.
     */
    private ProfileInfoModel profile;
    private String avatar;

    public void setStatus(ProfileStatus status) {
        this.status = status;
    }

    public ProfileStatus getStatus() {
        return status;
    }

    public ProfileInfoModel getInfoProfile() {
        return profile;
    }

    public void setInfoProfile(ProfileInfoModel profile) {
        this.profile = profile;
    }

    public ProfileName getName() {
        return name;
    }

    public void setName(ProfileName name) {
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getNextUpdatePhoneNumber() {
        return nextUpdatePhoneNumber;
    }

    public void setNextUpdatePhoneNumber(String nextUpdatePhoneNumber) {
        this.nextUpdatePhoneNumber = nextUpdatePhoneNumber;
    }
}
