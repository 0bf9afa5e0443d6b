package unnamed;

import java.io.File;

import lozi.upload.model.PhotoInfoModel;

/**
 * Runs a photo upload as steps: checksum the resized file, then send the file with that checksum.
 */
public final class PhotoUploader {
    public static final PhotoUploader INSTANCE;

    static {
        INSTANCE = new PhotoUploader();
    }

    public final h90<String> checksum(String filePath) {
        xg0.c(filePath, "filePath");
        h90 single = h90.c(new ChecksumTask(filePath));
        xg0.b(single, "Single.create {\n        \u2026nError(e)\n        }\n    }");
        return single;
    }

    /**
     * Resizes and saves first, then maps the result into the checksum-and-upload step, so no
     * upload starts without a resize file.
     */
    public final a90<PhotoInfoModel> prepareResizedPhoto(PhotoInfoModel photo) {
        xg0.c(photo, "photo");
        UploadMapper mapper = UploadMapper.INSTANCE;
        return a90.h(new PhotoResizeTask(photo)).y(mapper);
    }

    /**
     * Needs the resize file already set; the checksum covers that file, not the original local
     * path.
     */
    public final h90<PhotoInfoModel> uploadWithChecksum(final PhotoInfoModel image) {
        File resizeFile = image.getResizeFile();
        xg0.b(resizeFile, "image.resizeFile");
        String absolutePath = resizeFile.getAbsolutePath();
        xg0.b(absolutePath, "image.resizeFile.absolutePath");
        h90 single = this.checksum(absolutePath);
        ChecksumUploadMapper mapper = new ChecksumUploadMapper(image);
        single = single.d(mapper);
        xg0.b(single, "checkSum(image.resizeFil\u2026          }\n            }");
        return single;
    }

    public static final h90 uploadPhoto(PhotoUploader uploader, PhotoInfoModel image) {
        return uploader.uploadWithChecksum(image);
    }
}
