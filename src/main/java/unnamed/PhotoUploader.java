/*
 * Builds the photo upload pipeline. prepareResizedPhoto runs the resize step and flatMaps each
 * resulting model through UploadMapper into uploadWithChecksum. uploadWithChecksum first computes
 * the CRC32 of the model's resize file, then hands that checksum to ChecksumUploadMapper, which
 * performs the upload and emits the updated model. The resize file must already be set on the
 * model before uploadWithChecksum is called.
 */
package unnamed;

import java.io.File;

import io.reactivex.Observable;
import io.reactivex.Single;
import kotlin.jvm.internal.Intrinsics;

import lozi.upload.model.PhotoInfoModel;

public final class PhotoUploader {
    public static final PhotoUploader INSTANCE;

    static {
        INSTANCE = new PhotoUploader();
    }

    public final Single<String> checksum(String filePath) {
        Intrinsics.checkParameterIsNotNull(filePath, "filePath");
        // Nothing is read from disk until the returned Single is subscribed.
        Single single = Single.create(new ChecksumTask(filePath));
        Intrinsics.checkExpressionValueIsNotNull(single, "Single.create {\n        \u2026nError(e)\n        }\n    }");
        return single;
    }

    public final Observable<PhotoInfoModel> prepareResizedPhoto(PhotoInfoModel photo) {
        Intrinsics.checkParameterIsNotNull(photo, "photo");
        UploadMapper mapper = UploadMapper.INSTANCE;
        return Observable.create(new PhotoResizeTask(photo)).flatMap(mapper);
    }

    public final Single<PhotoInfoModel> uploadWithChecksum(final PhotoInfoModel image) {
        // A null resize file makes the Kotlin null check throw right away, before any Single is
        // built.
        File resizeFile = image.getResizeFile();
        Intrinsics.checkExpressionValueIsNotNull(resizeFile, "image.resizeFile");
        String absolutePath = resizeFile.getAbsolutePath();
        Intrinsics.checkExpressionValueIsNotNull(absolutePath, "image.resizeFile.absolutePath");
        Single single = this.checksum(absolutePath);
        ChecksumUploadMapper mapper = new ChecksumUploadMapper(image);
        single = single.flatMap(mapper);
        Intrinsics.checkExpressionValueIsNotNull(single, "checkSum(image.resizeFil\u2026          }\n            }");
        return single;
    }

    /**
     * Static entry used by UploadMapper; it forwards to the instance method.
     */
    public static final Single uploadPhoto(PhotoUploader uploader, PhotoInfoModel image) {
        return uploader.uploadWithChecksum(image);
    }
}
