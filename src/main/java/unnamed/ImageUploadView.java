package unnamed;

import lozi.upload.model.PhotoInfoModel;

/**
 * Upload callbacks of ImageUploadPresenter: the uploaded photo (its loziName is the server's
 * name for it), or the error message.
 */
public interface ImageUploadView extends BaseListener {
    void onImageUploaded(PhotoInfoModel photoInfo);

    void onUploadError(String errorMsg);
}
