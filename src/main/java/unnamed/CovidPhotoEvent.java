package unnamed;

import lozi.upload.model.PhotoInfoModel;

/**
 * A photo picked (or removed, as a photo with no path) for one slot of the covid record.
 */
public final class CovidPhotoEvent {
    public final PhotoInfoModel photo;
    public final CovidPhotoType type;

    public CovidPhotoEvent(PhotoInfoModel photo, CovidPhotoType type) {
        this.photo = photo;
        this.type = type;
    }

    public PhotoInfoModel getPhoto() {
        return photo;
    }

    public CovidPhotoType getType() {
        return type;
    }
}
