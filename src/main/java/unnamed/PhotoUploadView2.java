/*
 * View contract for a photo upload screen: callbacks for captured, selected, removed, deleted,
 * retried and failed photos, the photo list, upload progress and hiding loading.
 */
package unnamed;

import java.util.List;

import lozi.upload.model.PhotoInfoModel;

public interface PhotoUploadView2 extends BaseView {

    void onPhotoCaptured(PhotoInfoModel photoInfoModel);

    void showPhotos(List<? extends PhotoInfoModel> photos);

    void onPhotoRemoved(PhotoInfoModel photoInfoModel);

    void hideLoading();

    void onPhotoSelected(PhotoInfoModel photoInfoModel);

    void onPhotoDeleted(PhotoInfoModel mPhotoDeleted);

    void updateProgress(double percent);

    void onPhotoRetried(PhotoInfoModel photoInfoModel);

    void onPhotoFailed(PhotoInfoModel photoInfoModel);
}
