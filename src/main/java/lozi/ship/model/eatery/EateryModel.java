/*
 * Holds an eatery's identity, location, contact details, promotions, rating and flags, parsed with
 * Gson so that the JSON key long maps to lng. isOpening compares the current time of day with the
 * first operating-time entry and treats missing entries, equal start and finish times and
 * unparseable times as open.
 */
package lozi.ship.model.eatery;

import com.google.gson.annotations.SerializedName;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import lozi.core.model.AddressModel;
import lozi.core.model.BaseModel;
import lozi.core.model.EateryOperatingTimeModel;
import lozi.ship.model.PromotionModel;

public class EateryModel extends BaseModel {
    private int id;
    private String slug;
    private boolean isLoshipPartner;
    private AddressModel address;
    private String avatar;
    private float lat;
    /**
     * long is a Java keyword, so the field is named lng and SerializedName maps the JSON key to
     * it.
     */
    @SerializedName("long")
    private float lng;
    private String name;
    private List<EateryOperatingTimeModel> operatingTime;
    private String phone;
    private List<PromotionModel> promotions;
    private float rating;
    private boolean isHaveBranch;
    private boolean isHonored;

    public AddressModel getAddress() {
        return address;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getId() {
        return id;
    }


    public float getLat() {
        return lat;
    }

    public float getLng() {
        return lng;
    }

    public String getName() {
        return name;
    }

    public List<EateryOperatingTimeModel> getOperatingTime() {
        return operatingTime;
    }

    public String getPhone() {
        return phone;
    }

    public List<PromotionModel> getPromotions() {
        return promotions;
    }

    public float getRating() {
        return rating;
    }

    public String getSlug() {
        return slug;
    }

    public void setAddress(AddressModel address) {
        this.address = address;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setId(int id) {
        this.id = id;
    }


    public void setLat(float lat) {
        this.lat = lat;
    }

    public void setLng(float lng) {
        this.lng = lng;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOperatingTime(List<EateryOperatingTimeModel> operatingTime) {
        this.operatingTime = operatingTime;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPromotions(List<PromotionModel> promotions) {
        this.promotions = promotions;
    }

    public void setRating(float rating) {
        this.rating = rating;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    public boolean isHaveBranch() {
        return isHaveBranch;
    }

    public boolean isHonored() {
        return isHonored;
    }

    public void setHaveBranch(boolean haveBranch) {
        isHaveBranch = haveBranch;
    }

    public void setHonored(boolean honored) {
        isHonored = honored;
    }

    /**
     * Only the first operating-time entry is checked, and any later entries are ignored.
     */
    public boolean isOpening() {
        if (operatingTime == null || operatingTime.size() == 0) {
            return true;
        }
        try {
            // This local variable shadows the list field of the same name for the rest of the try
            // block.
            EateryOperatingTimeModel operatingTime = this.operatingTime.get(0);
            // Times use a 12-hour clock with an AM/PM marker in US locale, e.g. 08:30 PM.
            // Formatting the current time and parsing it back drops the date and the seconds, so
            // all three Dates share the same base day.
            DateFormat sdf = new SimpleDateFormat("hh:mm a", Locale.US);
            Date now = sdf.parse(sdf.format(new Date()));
            Date start = sdf.parse(operatingTime.getStart());
            Date end = sdf.parse(operatingTime.getFinish());
            // Equal start and finish, e.g. 12:00 AM to 12:00 AM, counts as open all day.
            if (start.equals(end)) {
                return true;
            }
            // Both bounds are exclusive because after() and before() are strict: with hours of
            // 08:00 AM to 10:00 PM, a current time of exactly 08:00 AM counts as closed.
            if (end.after(start)) {
                if (now.after(start) && now.before(end)) {
                    return true;
                } else {
                    return false;
                }
            } else {
                // Opening hours span midnight
                if (now.after(start) || now.before(end)) {
                    // E.g. with hours of 10:00 PM to 02:00 AM, 11:30 PM is after start and 01:00
                    // AM is before end, so both count as open, while 03:00 AM is neither.
                    return true;
                } else {
                    return false;
                }
            }
        } catch (ParseException e) {
            // A malformed start or finish string ends up here, and the method then falls through
            // to return true.
            e.printStackTrace();
        }
        return true;
    }

    public boolean isLoshipPartner() {
        return isLoshipPartner;
    }

    public void setLoshipPartner(boolean loshipPartner) {
        isLoshipPartner = loshipPartner;
    }
}
