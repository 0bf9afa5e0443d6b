/*
 * Holds one photo record: a time string, its millisecond value, a place and a PhotoInfoModel, each
 * settable. Equality and hashing use all four fields, so a setter called while a record sits in a
 * hash-based collection changes its hash and can strand it there. Null is allowed for every field.
 */
package unnamed;

import lozi.upload.model.PhotoInfoModel;
import kotlin.jvm.internal.Intrinsics;

public final class TimedPhotoRecord {

    public String time;

    public Long timeMillis;

    public String place;

    public PhotoInfoModel photo;

    public TimedPhotoRecord(String time, Long timeMillis, String place, PhotoInfoModel photo) {
        this.time = time;
        this.timeMillis = timeMillis;
        this.place = place;
        this.photo = photo;
    }

    public final PhotoInfoModel getPhoto() {
        return photo;
    }

    public final String getPlace() {
        return place;
    }

    public final String getTime() {
        return time;
    }

    public final Long getTimeMillis() {
        return timeMillis;
    }

    public final void setPhoto(final PhotoInfoModel photo) {
        this.photo = photo;
    }

    public final void setPlace(String place) {
        this.place = place;
    }

    public final void setTime(String time) {
        this.time = time;
    }

    public final void setTimeMillis(Long timeMillis) {
        this.timeMillis = timeMillis;
    }
    

    @Override
    public boolean equals(Object o) {
        // Identity short-circuits to true; null or any other type gives false. Intrinsics.areEqual
        // treats two nulls as equal.
        if (this != o) {
            if (o instanceof TimedPhotoRecord) {
                TimedPhotoRecord other = (TimedPhotoRecord) o;
                if (Intrinsics.areEqual(time, other.time) && Intrinsics.areEqual(timeMillis, other.timeMillis) && Intrinsics.areEqual(place, other.place) && Intrinsics.areEqual(photo, other.photo)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }


    @Override
    public int hashCode() {
        String text = time;
        // Each field is folded in with a factor of 31, and a null field adds 0. For example, time
        // "a" (hash 97) with the rest null gives 97*31*31*31 = 2889727.
        int result = (text != null ? text.hashCode() : 0) * 31;
        Long millis = timeMillis;
        result = (result + (millis != null ? millis.hashCode() : 0)) * 31;
        text = place;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        PhotoInfoModel photoValue = photo;
        return result + (photoValue != null ? photoValue.hashCode() : 0);
    }


    @Override
    public String toString() {
        // The string reuses the labels VaccineInjectModel and timeL, so log output shows those
        // names instead of this class's name and field.
        return "VaccineInjectModel(time=" + time + ", timeL=" + timeMillis + ", place=" + place + ", photo=" + photo + ")";
    }

}
