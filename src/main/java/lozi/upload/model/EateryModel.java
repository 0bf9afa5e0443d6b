/*
 * Data model for an eatery, filled from JSON through Gson field mapping, with getters and setters
 * for its fields. Opening state is delegated to a nested operating-status object, and both
 * isOpening and getMinutesUntilNextStatus supply defaults when that object is absent.
 */
package lozi.upload.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import unnamed.FetchableModel;

public class EateryModel extends FetchableModel {

    /**
     * A numeric id. This class extends FetchableModel directly, so it does not have the string _id
     * that Model adds.
     */
    private int id;

    private String slug;

    private String name;

    private String phone;

    private String avatar;

    private float lat;

    /**
     * The JSON key is "long", which is a reserved word in Java, so the field is named lng.
     */
    @SerializedName("long")
    private float lng;

    private boolean isHaveBranch;

    /**
     * Stays 0 when the key is absent from the JSON.
     */
    private float rating;

    private boolean isHonored;

    private boolean isLoshipPartner;

    private AddressModel address;

    /**
     * This is the only field here with no setter.
     */
    private EateryOperatingStatusModel operatingStatus;

    /**
     * May be null when absent from the JSON; the getter returns it unchanged.
     */
    private List<EateryOperatingTimeModel> operatingTime;

    private List<PromotionModel> promotions;

    public boolean isOpening() {
        // A missing status object counts as open.
        if (operatingStatus == null) {
            return true;
        }
        return operatingStatus.isOpening();
    }

    public int getMinutesUntilNextStatus() {
        // Without a status object there is no countdown, so 0 is returned.
        if (operatingStatus == null) {
            return 0;
        }
        return operatingStatus.getMinutesUntilNextStatus();
    }

    public int getId() {
        return id;
    }

    public String getSlug() {
        return slug;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getAvatar() {
        return avatar;
    }

    public float getLat() {
        return lat;
    }

    public float getLng() {
        return lng;
    }

    public boolean isHaveBranch() {
        return isHaveBranch;
    }

    public float getRating() {
        return rating;
    }

    public boolean isHonored() {
        return isHonored;
    }

    public boolean isLoshipPartner() {
        return isLoshipPartner;
    }

    public AddressModel getAddress() {
        return address;
    }

    public EateryOperatingStatusModel getOperatingStatus() {
        return operatingStatus;
    }

    public List<EateryOperatingTimeModel> getOperatingTime() {
        return operatingTime;
    }

    public List<PromotionModel> getPromotions() {
        return promotions;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setLat(float lat) {
        this.lat = lat;
    }

    public void setLng(float lng) {
        this.lng = lng;
    }

    /**
     * Boolean setters drop the "is" prefix of their fields, as in setHaveBranch for isHaveBranch.
     */
    public void setHaveBranch(boolean haveBranch) {
        isHaveBranch = haveBranch;
    }

    public void setRating(float rating) {
        this.rating = rating;
    }

    public void setHonored(boolean honored) {
        isHonored = honored;
    }

    public void setLoshipPartner(boolean loshipPartner) {
        isLoshipPartner = loshipPartner;
    }

    public void setAddress(AddressModel address) {
        this.address = address;
    }

    public void setOperatingTime(List<EateryOperatingTimeModel> operatingTime) {
        this.operatingTime = operatingTime;
    }

    public void setPromotions(List<PromotionModel> promotions) {
        this.promotions = promotions;
    }
}
