package unnamed;

import android.graphics.Bitmap;

import lozi.loship_driver.model.ProfileModel;
import lozi.ship.model.CityModel;

/**
 * View callbacks for shipper registration: uploads, avatar, city, profile and the current step.
 */
public interface ShipperRegistView extends BaseListener {
    void showErrorMessage(int messageId);

    void onRegisterSuccess();

    void showAvatar(Bitmap bitmap);

    void showCity(CityModel city);

    void openCamera();

    void openGallery();

    void showUploadFailed();

    void showLoading();

    void hideLoading();

    void showUploadSuccess();

    void showProfile(ProfileModel profile);

    void showStep(int step);
}
