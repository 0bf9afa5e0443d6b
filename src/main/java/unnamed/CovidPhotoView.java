package unnamed;

import lozi.upload.model.PhotoInfoModel;

/**
 * The covid record screen (UpdateVaccineCovidFragment), as CovidPhotoPresenter drives it.
 */
public interface CovidPhotoView extends BaseView3 {
    /**
     * Fills the form from a record.
     */
    void showVaccineInfo(PhotoState photoState);

    void setVaccinePhoto1(PhotoInfoModel photo);

    void setVaccinePhoto2(PhotoInfoModel photo);

    void setCovidTestPhoto(PhotoInfoModel photo);

    void showVaccine1Loading();

    void showVaccine2Loading();

    void showCovidTestLoading();

    /**
     * The record could not be read; code is the HTTP status, or 0.
     */
    void showUnknownError(int code);

    /**
     * The record could not be saved.
     */
    void showError();

    void finish();

    // The presenter's names for the calls above.

    default void showPhotoState(PhotoState photoState) {
        showVaccineInfo(photoState);
    }

    default void showFirstVaccinePhoto(PhotoInfoModel photo) {
        setVaccinePhoto1(photo);
    }

    default void showSecondVaccinePhoto(PhotoInfoModel photo) {
        setVaccinePhoto2(photo);
    }

    default void showCovidTestPhoto(PhotoInfoModel photo) {
        setCovidTestPhoto(photo);
    }

    default void onFirstVaccinePhotoPicked() {
        showVaccine1Loading();
    }

    default void onSecondVaccinePhotoPicked() {
        showVaccine2Loading();
    }

    default void onCovidTestPhotoPicked() {
        showCovidTestLoading();
    }

    default void showLoadError(int code) {
        showUnknownError(code);
    }

    default void showSubmitError() {
        showError();
    }
}
