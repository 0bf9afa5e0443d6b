package unnamed;

import lozi.upload.model.PhotoInfoModel;

/**
 * The covid test of the covid record: its date (as shown, and in epoch milliseconds) and photo.
 */
public final class VaccinePhotoRecord {
    public String time;
    public Long timeMillis;
    public PhotoInfoModel photo;

    public VaccinePhotoRecord(String time, Long timeMillis, PhotoInfoModel photo) {
        this.time = time;
        this.timeMillis = timeMillis;
        this.photo = photo;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public Long getTimeMillis() {
        return timeMillis;
    }

    public void setTimeMillis(Long timeMillis) {
        this.timeMillis = timeMillis;
    }

    public PhotoInfoModel getPhoto() {
        return photo;
    }

    public void setPhoto(PhotoInfoModel photo) {
        this.photo = photo;
    }
}
