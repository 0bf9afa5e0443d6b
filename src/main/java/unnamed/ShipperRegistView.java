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

    /**
     * Signed out: back to the introduction.
     */
    void goToIntroduction();

    /**
     * A registration error by its server code.
     */
    void showErrorCode(int code);

    /**
     * The citizen card number is already registered (server code 40004).
     */
    void showCitizenCardExistError(int code);

    void showAvatarValidationError();

    void showCitizenValidationError();

    void showCityValidationError();

    // The presenter's names for the calls above.

    default void showNameError() {
        showCitizenValidationError();
    }

    default void showCityError() {
        showCityValidationError();
    }

    default void showAvatarError() {
        showAvatarValidationError();
    }

    default void dismissLoading() {
        goToIntroduction();
    }

    default void showRegisterSuccess() {
        onRegisterSuccess();
    }

    default void showError(int code) {
        showErrorCode(code);
    }
}
