/*
 * Mutable eatery record with a getter and setter per stored field, plus three derived values.
 * getLatLng builds a map coordinate from the float latitude and longitude, and getReviewCount
 * subtracts the buyable count from the comment count. isOpening compares the current time of day
 * with the first operating-time entry.
 */
package lozi.core.model;

import com.google.android.gms.maps.model.LatLng;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import lozi.ship.model.eatery.CountModel;
import lozi.ship.model.eatery.EateryAddressModel;

public class EateryModel extends BaseModel {

    private String avatar;
    private EateryAddressModel address;
    private String[] categories;
    private String category;
    private CountModel count;
    private int id;
    private String name;
    private String slug;
    private float rating;
    private List<EateryOperatingTimeModel> operatingTime;
    private String phoneNumber;
    /**
     * Latitude and longitude are stored as floats and only widened to double when getLatLng builds
     * a coordinate, so precision beyond float is not kept.
     */
    private float latitude;
    private float longitude;
    private String direction;
    private String[] photos;
    private int superCategory;

    private String description;
    private String lastActivity;
    private boolean isHonored;

    private boolean isManager;

    public EateryAddressModel getAddress() {
        return address;
    }

    public String getAvatar() {
        return avatar;
    }

    public String[] getCategories() {
        return categories;
    }

    public String getCategory() {
        return category;
    }

    public CountModel getCount() {
        return count;
    }

    public String getDescription() {
        return description;
    }

    public String getDirection() {
        return direction;
    }

    public int getId() {
        return id;
    }

    public String getLastActivity() {
        return lastActivity;
    }

    /**
     * A new LatLng is created on every call, so values changed through the setters show up in the
     * next result.
     */
    public LatLng getLatLng() {
        return new LatLng(latitude, longitude);
    }

    public float getLatitude() {
        return latitude;
    }

    public float getLongitude() {
        return longitude;
    }

    public String getName() {
        return name;
    }

    public List<EateryOperatingTimeModel> getOperatingTime() {
        return operatingTime;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String[] getPhotos() {
        return photos;
    }

    public float getRating() {
        return rating;
    }

    /**
     * Requires count to be set, because getCount() is dereferenced without a null check. The
     * difference is clamped at zero: a comment count of 5 and a buyable count of 8 give -3, so the
     * method returns 0.
     */
    public int getReviewCount() {
        int temp = getCount().getComment() - getCount().getBuyable();
        if (temp < 0) {
            return 0;
        }
        return temp;
    }

    public String getSlug() {
        return slug;
    }

    public int getSuperCategory() {
        return superCategory;
    }

    public boolean isHonored() {
        return isHonored;
    }

    public boolean isManager() {
        return isManager;
    }

    /**
     * Returns false when there is no operating time, and it reads only the first entry of the
     * list. Equal start and finish count as open at all times, and a parse failure prints the
     * stack trace and also returns true.
     */
    public boolean isOpening() {
        if (operatingTime == null || operatingTime.size() == 0) {
            return false;
        } else {
            try {
                EateryOperatingTimeModel operatingModel = operatingTime.get(0);
                // Locale.US fixes the AM/PM markers to English regardless of device locale, and
                // the start and finish strings must use them to parse.
                DateFormat dateFormat = new SimpleDateFormat("hh:mm a", Locale.US);
                // Formatting now and parsing it back drops the date, so now, start and finish all
                // fall on the same base day and only times of day are compared.
                Date now = dateFormat.parse(dateFormat.format(new Date()));
                Date startTime = dateFormat.parse(operatingModel.getStart());
                Date endTime = dateFormat.parse(operatingModel.getFinish());
                if (startTime.equals(endTime)) {
                    return true;
                } else if ((endTime.after(startTime))) {
                    // Boundaries are exclusive: with 09:00 AM to 05:00 PM, a now of exactly 09:00
                    // AM is not after start, so the method returns false.
                    if (now.after(startTime) && now.before(endTime)) {
                        return true;
                    } else {
                        return false;
                    }
                } else {
                    // A finish before start means the window runs past midnight. For 10:00 PM to
                    // 02:00 AM, 11:00 PM is after start and 01:00 AM is before finish, so both
                    // count as open, while 03:00 AM is neither.
                    if (now.after(startTime) || now.before(endTime)) {
                        return true;
                    }
                    return false;
                }
            } catch (ParseException e) {
                e.printStackTrace();
                return true;
            }
        }
    }

    public void setAddress(EateryAddressModel address) {
        this.address = address;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setCategories(String[] categories) {
        this.categories = categories;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setCount(CountModel count) {
        this.count = count;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public void setHonored(boolean honored) {
        isHonored = honored;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLastActivity(String lastActivity) {
        this.lastActivity = lastActivity;
    }

    public void setLatitude(float latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(float longitude) {
        this.longitude = longitude;
    }

    public void setManager(boolean manager) {
        isManager = manager;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOperatingTime(List<EateryOperatingTimeModel> operatingTime) {
        this.operatingTime = operatingTime;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setPhotos(String[] photos) {
        this.photos = photos;
    }

    public void setRating(float rating) {
        this.rating = rating;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    public void setSuperCategory(int superCategory) {
        this.superCategory = superCategory;
    }
}
