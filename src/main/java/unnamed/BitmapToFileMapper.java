package unnamed;

import android.graphics.Bitmap;

import java.io.File;

import lozi.upload.model.PhotoInfoModel;

/**
 * Chain step that keeps the bitmap on the shared PhotoInfoModel and then turns it into a file.
 */
public final class BitmapToFileMapper<T, R> implements RxFunction {
    public final PhotoInfoModel photoInfo;

    public BitmapToFileMapper(PhotoInfoModel photoInfoModel) {
        photoInfo = photoInfoModel;
    }

    public final RxSingle<File> apply(Bitmap bitmap) {
        // Stored before conversion, so the bitmap stays available after the file is uploaded.
        photoInfo.setBitmap(bitmap);
        return BitmapDescriptorUtils.toFile(bitmap, null);
    }

    @Override
    public Object apply(Object value) {
        return apply((Bitmap) value);
    }
}
