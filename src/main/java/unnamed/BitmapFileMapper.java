/*
 * Works as an RxJava flatMap step. It takes a decoded bitmap, records it on the shared photo
 * model, and returns an observable of the file that bitmap is saved to.
 */
package unnamed;

import android.graphics.Bitmap;

import java.io.File;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

import lozi.upload.model.PhotoInfoModel;

public final class BitmapFileMapper<T, R> implements Function {

    public final PhotoInfoModel photoInfo;

    /**
     * The bitmap is stored on photoInfo before the save starts, so the model holds it whatever the
     * save later emits.
     */
    public final Observable<File> apply(Bitmap bitmap) {
        Intrinsics.checkNotNullParameter(bitmap, "bitmap");
        photoInfo.setBitmap(bitmap);
        return BitmapLoader.saveToFile(bitmap, (String)null);
    }

    @Override
    public Object apply(Object input) {
        return apply((Bitmap) input);
    }

    public BitmapFileMapper(PhotoInfoModel photoInfo) {
        super();
        this.photoInfo = photoInfo;
    }

}
