/*
 * Stateless flatMap function that turns each resized photo model into the Observable of its
 * checksum upload, emitting the updated model once the upload succeeds.
 */
package unnamed;

import lozi.upload.model.PhotoInfoModel;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

public final class UploadMapper implements Function {
    public static final UploadMapper INSTANCE;

    public final Observable<PhotoInfoModel> apply(PhotoInfoModel it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        return PhotoUploader.uploadPhoto(PhotoUploader.INSTANCE, it).toObservable();
    }

    /**
     * Raw Function bridge; inputs that are not PhotoInfoModel fail with ClassCastException.
     */
    @Override
    public Object apply(Object o) {
        return apply((PhotoInfoModel) o);
    }

    static {
        INSTANCE = new UploadMapper();
    }
}
