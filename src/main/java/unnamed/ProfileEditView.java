package unnamed;

import java.util.List;

import lozi.loship_driver.model.DistrictModel;
import lozi.ship.model.CityModel;
import lozi.upload.model.PhotoInfoModel;

/**
 * The profile edit screen (ProfileEditFragment) under its own names, which stand for
 * EditProfileView's.
 */
public interface ProfileEditView extends EditProfileView, BaseView3 {
    void bindProfile(ProfileForm profile);

    /**
     * Shows the state: only SUCCESS lets the form be sent; an error state marks its field.
     */
    void showError(ProfileState state);

    void setCities(List<CityModel> cities);

    void setDistrict(DistrictModel district);

    void showCitizenFront(PhotoInfoModel photo);

    void showCitizenBack(PhotoInfoModel photo);

    /**
     * Shows the front side's upload in progress.
     */
    void hideCitizenFrontLoading();

    /**
     * Shows the back side's upload in progress.
     */
    void hideCitizenBackLoading();

    void showUnknownError();

    void showErrorAndHideLoading();

    void goBack();

    @Override
    default void showProfile(ProfileForm profile) {
        bindProfile(profile);
    }

    @Override
    default void showLoadProfileError() {
        showUnknownError();
    }

    @Override
    default void showState(ProfileState state) {
        showError(state);
    }

    @Override
    default void showCities(List<CityModel> cities) {
        setCities(cities);
    }

    @Override
    default void showDistrict(DistrictModel district) {
        setDistrict(district);
    }

    @Override
    default void showFrontSidePhoto(PhotoInfoModel photo) {
        showCitizenFront(photo);
    }

    @Override
    default void showBackSidePhoto(PhotoInfoModel photo) {
        showCitizenBack(photo);
    }

    @Override
    default void onFrontSidePhotoSelected() {
        hideCitizenFrontLoading();
    }

    @Override
    default void onBackSidePhotoSelected() {
        hideCitizenBackLoading();
    }

    @Override
    default void onProfileUpdated() {
        goBack();
    }

    @Override
    default void showUpdateError() {
        showErrorAndHideLoading();
    }
}
