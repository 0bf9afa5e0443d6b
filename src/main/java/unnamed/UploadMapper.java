package unnamed;

import lozi.upload.model.PhotoInfoModel;

/**
 * Holds no state, so one shared instance serves every photo.
 */
public final class UploadMapper implements z90 {
    public static final UploadMapper INSTANCE;

    public final a90<PhotoInfoModel> apply(PhotoInfoModel it) {
        xg0.c(it, "it");
        // Each photo goes through the same checksum-then-upload path as uploadWithChecksum.
        return PhotoUploader.uploadPhoto(PhotoUploader.INSTANCE, it).h();
    }

    @Override
    public Object apply(Object o) {
        return apply((PhotoInfoModel) o);
    }

    static {
        INSTANCE = new UploadMapper();
    }
}
