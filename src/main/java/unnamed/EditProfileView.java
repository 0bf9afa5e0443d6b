/*
 * Callbacks a profile-edit screen implements: the loaded form, its validation state, the city and
 * district choices, the two citizen-card photos, loading, and the outcome of sending the profile.
 */
package unnamed;

import java.util.List;

import lozi.loship_driver.model.DistrictModel;
import lozi.ship.model.CityModel;
import lozi.upload.model.PhotoInfoModel;

/**
 * The profile edit screen as ProfilePresenter2 drives it.
 */
public interface EditProfileView {
    void showProfile(ProfileForm profile);

    void showLoadProfileError();

    void showState(ProfileState state);

    void showCities(List<CityModel> cities);

    void showDistrict(DistrictModel district);

    void showFrontSidePhoto(PhotoInfoModel photo);

    void showBackSidePhoto(PhotoInfoModel photo);

    void onFrontSidePhotoSelected();

    void onBackSidePhotoSelected();

    void showLoading();

    void onProfileUpdated();

    void showUpdateError();
}
