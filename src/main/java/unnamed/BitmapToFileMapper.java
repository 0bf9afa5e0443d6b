/*
 * An RxJava mapping step that stores a decoded bitmap on a shared photo-info model, then turns the
 * bitmap into an observable of the file it is saved to.
 */
package unnamed;

import android.graphics.Bitmap;

import java.io.File;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import lozi.upload.model.PhotoInfoModel;

public final class BitmapToFileMapper<T, R> implements Function {
    public final PhotoInfoModel photoInfo;

    public BitmapToFileMapper(PhotoInfoModel photoInfoModel) {
        photoInfo = photoInfoModel;
    }

    public final Observable<File> apply(Bitmap bitmap) {
        // The bitmap is stored first so the caller's model keeps it, because only the file travels
        // on downstream.
        photoInfo.setBitmap(bitmap);
        return BitmapLoader.saveToFile(bitmap, null);
    }

    @Override
    public Object apply(Object value) {
        return apply((Bitmap) value);
    }
}
