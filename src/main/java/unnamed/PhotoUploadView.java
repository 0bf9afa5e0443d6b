/*
 * Listener callbacks that receive an uploaded photo's info or an error message.
 */
package unnamed;

import lozi.upload.model.PhotoInfoModel;

public interface PhotoUploadView extends BaseListener {
    void onPhotoUploaded(PhotoInfoModel photoInfo);
    void showError(String errorMsg);
}
