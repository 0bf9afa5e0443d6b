/*
 * Presenter for trial shipper registration. It keeps the profile, city and decoded avatar bitmap
 * it receives through showProfile, showCity and showAddress, and showName submits them. After the
 * citizen number and inputs pass validation, the avatar is written to a file and uploaded, and the
 * first returned photo URL is sent with the profile's name and phone in a trial registration
 * request. A 400 response is mapped to view error codes; any other failure shows code 0.
 */
package unnamed;

import android.graphics.Bitmap;
import android.text.TextUtils;

import java.util.List;

import lozi.loship_driver.model.LoziPhotoModel;
import lozi.loship_driver.model.ProfileModel;
import lozi.loship_driver.model.request.RegisterTrialParam;
import lozi.loship_driver.model.response.BaseResponse;
import lozi.loship_driver.model.response.ErrorResponse;
import lozi.ship.model.CityModel;

import okhttp3.ResponseBody;

import retrofit2.HttpException;
import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

public final class TrialRegistrationPresenter extends BasePresenter<ShipperRegistView> implements
    ProfileView {

    public ProfileModel profile;
    public Bitmap avatarBitmap;
    public CityModel city;

    public TrialRegistrationPresenter(ShipperRegistView view) {
        super(view);
    }

    @Override
    public void showCity(CityModel city) {
        // The stored city is checked in validation and supplies the city id for registration.
        this.city = city;
        mView.showCity(city);
    }

    @Override
    public void showAddress(String avatar) {
        // The avatar path is decoded to a bitmap bounded by IMAGE_SIZE on both sides; the later
        // observeOn decides the thread, so the consumer runs on the main thread, and decode errors
        // are dropped, leaving avatarBitmap unchanged.
        addSubscription(BitmapLoader.decodeBitmap(avatar,
            AppConstants.IMAGE_SIZE, AppConstants.IMAGE_SIZE).observeOn(
            SchedulerProvider.getComputationScheduler()).observeOn(
            SchedulerProvider2.mainThread()).subscribe(new Consumer<Bitmap>() {
            @Override
            public final void accept(Bitmap bitmap) {
                // The stored bitmap is what showName later saves to a file and uploads.
                avatarBitmap = bitmap;
                Bitmap bitmap1 = avatarBitmap;
                if (bitmap1 != null) {
                    mView.showAvatar(bitmap1);
                }
            }
        }, NoOpErrorConsumer.INSTANCE));
    }

    // The trimmed number must have one of the two accepted lengths.
    public final boolean isCitizenNumberValid(String number) {
        // A trimmed length equal to either constant passes and any other length fails; a null
        // argument throws NullPointerException at trim.
        if (number.trim().length() != CardLengths.EMPTY_LENGTH) {
            if (number.trim().length() == CardLengths.CITIZEN_NUMBER_LENGTH) {
                return true;
            }
            return false;
        }
        return true;
    }

    /**
     * Checks run in the order name, city, avatar and stop at the first failure, so the view shows
     * at most one error per call.
     */
    public final boolean validateInput(String name, CityModel city, Bitmap avatar) {
        boolean valid = true;
        if (TextUtils.isEmpty(name)) {
            mView.showNameError();
            valid = false;
        } else {
            if (city == null) {
                mView.showCityError();
                valid = false;

            } else {
                if (avatar == null) {
                    mView.showAvatarError();
                    valid = false;
                }
            }
        }
        return valid;
    }

    @Override
    public void hideLoading() {

        LoshipPreferences loshipPreferences = LoshipPreferences.getInstance();
        loshipPreferences.resetPreservingRating();
        mView.dismissLoading();
    }

    @Override
    public void showName(final String citizenNumber) {
        if (!isCitizenNumberValid(citizenNumber)) {
            mView.showNameError();
        } else {
            // validateInput receives the citizen number in its name slot, so the emptiness check
            // applies to it, followed by the stored city and avatar.
            if (validateInput(citizenNumber, this.city, this.avatarBitmap)) {
                mView.showLoading();
                // The chain saves the bitmap to a file, uploads it through ImageUploader, then
                // registers; the subscription is added so the base presenter tracks it.
                addSubscription(
                    BitmapLoader.saveToFile(
                        this.avatarBitmap, null).flatMap(ImageUploader.INSTANCE).flatMap(
                        new Function<BaseResponse, Observable>() {
                            @Override
                            public final Observable apply(BaseResponse
                                imageResponse) {
                                // Only the first uploaded photo's URL is used; profile and city
                                // must already be set, as their getters are called here without
                                // null checks.
                                String url = ((LoziPhotoModel) ((List) imageResponse.getData()).get(
                                    0)).getUrl();
                                RegisterTrialParam param = new RegisterTrialParam();
                                param.setName(profile.getName().getFull());
                                param.setCitizenNumber(citizenNumber);
                                param.setCityId(city.getId());
                                param.setPhone(profile.getInfoProfile().getPhoneNumber());
                                param.setAvatar(url);
                                return ApiClient.createService(ShipperService.class).registerTrial(param);
                            }
                        }).compose(SchedulerProvider2.getMainScheduler()).subscribe(new Consumer<Object>() {
                        @Override
                        public final void accept(Object result) {
                            mView.hideLoading();
                            mView.showRegisterSuccess();
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public final void accept(Throwable throwable) {
                            // Any exception while handling the error, such as reading the response
                            // body, is rethrown unchanged through sneakyThrow.
                            try {
                                throwable.printStackTrace();
                                mView.hideLoading();
                                if (throwable instanceof HttpException) {
                                    HttpException ex = (HttpException) throwable;
                                    // Only a 400 with a non-empty parsed error list gets specific
                                    // handling: each 40004 code also triggers the
                                    // citizen-card-exists message, then the first error's code is
                                    // shown, e.g. errors [40004, other] show card-exists and then
                                    // error 40004.
                                    if (ex.code() == 400) {
                                        ResponseBody body = ex.response().errorBody();
                                        ErrorResponse[] errors = ErrorResponse.parse(body.string());
                                        if (errors != null && errors.length > 0) {
                                            for (ErrorResponse err : errors) {
                                                if (err.getCode() == 40004) {
                                                    mView.showCitizenCardExistError(err.getCode());
                                                }
                                            }
                                            ShipperRegistView view2 = mView;
                                            ErrorResponse err = errors[0];
                                            view2.showError(err.getCode());
                                            return;
                                        }
                                    }
                                }
                                // Every other failure, including non-HTTP errors and an empty
                                // error list, shows error code 0.
                                int unknownError = 0;
                                mView.showError(unknownError);
                            } catch (Throwable thrown) {
                                throw sneakyThrow(thrown);
                            }
                        }
                    })
                );
            }
        }
    }

    @Override
    public void showProfile(ProfileModel shipperModel) {
        // The stored profile supplies the full name and phone number for the registration request.
        this.profile = shipperModel;
        ShipperRegistView view2 = this.mView;
        view2.showProfile(shipperModel);
    }

    // Rethrows checked exceptions unchanged from a method that does not declare them.
    private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable passes through unchanged,
        // and the RuntimeException return type only lets callers write "throw" before the call.
        throw (T) thrown;
    }
}
