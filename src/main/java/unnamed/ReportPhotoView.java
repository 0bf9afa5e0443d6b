package unnamed;

import java.util.List;

import lozi.upload.model.PhotoInfoModel;

/**
 * View of ReportPhotoPresenter (QuickReportFragment). The presenter's showSubmitSuccess,
 * showErrorToast and finishScreen forward to the screen's own names.
 */
public interface ReportPhotoView {

    void showLoading();

    void hideLoading();

    void showPhotos(List<PhotoInfoModel> photos);

    void showRequestSuccess();

    void showRequestError();

    /**
     * Leaves the report screen with an OK result for the screen that opened it.
     */
    void onBackPressed();

    default void showSubmitSuccess() {
        showRequestSuccess();
    }

    default void showErrorToast() {
        showRequestError();
    }

    /**
     * The failed submit already shows its toast through showErrorToast.
     */
    default void showError() {
    }

    default void finishScreen() {
        onBackPressed();
    }
}
