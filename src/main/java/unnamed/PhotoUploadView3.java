/*
 * View contract exposing a live upload state and actions to upload, retry, remove or preview a
 * single PhotoInfoModel.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;
import lozi.upload.model.PhotoInfoModel;

public interface PhotoUploadView3 extends BaseView {

    MutableLiveData<LoanConfirmViewModel> getUploadState();

    void removePhoto(PhotoInfoModel photoInfoModel);

    void retryUpload(PhotoInfoModel photoInfoModel);

    void showPhotoPreview(PhotoInfoModel photoInfoModel);

    void uploadPhoto(PhotoInfoModel photoInfoModel);
}
