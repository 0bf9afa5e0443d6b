/*
 * Checks a shipper's status using stored credentials. setCredentials must run first, because
 * loadProfile sends the stored token to ApiClient, fetches the shipper on a computation scheduler
 * and handles the result on the main thread. The response chooses between the locked, inactive and
 * home screens, and only the home path saves the token to preferences. On a request error, loading
 * is hidden and the stored profile is shown instead.
 */
package unnamed;

import lozi.loship_driver.model.ProfileModel;
import lozi.loship_driver.model.ShipperModel;
import lozi.loship_driver.model.defination.ShipperType;
import lozi.loship_driver.model.response.BaseResponse;

public class ShipperPresenter extends BasePresenter<ShipperScreen> implements ShipperPresenterContract {
    public String token;
    public ProfileModel profile;

    public ShipperPresenter(ShipperScreen screen) {
        super(screen);
    }

    @Override
    public void setCredentials(String token, ProfileModel profile) {
        this.token = token;
        this.profile = profile;
    }

    @Override
    public void loadProfile() {

        view.showLoading();

        ApiClient.setAccessToken(token);

        ShipperService service = ApiClient.createService(ShipperService.class);

        addDisposable(service.getShipper()
                .subscribeOn(SchedulerProvider.getComputationScheduler())
                .observeOn(SchedulerProvider2.mainThread())
                .subscribe(
                        this::handleProfileResponse,
                        this::handleProfileError
                )
        );

    }

    private void handleProfileResponse(BaseResponse baseResponse) throws Exception {
        // If this cast or any later step throws, RxJava's lambda observer passes the exception to
        // handleProfileError.
        ShipperModel shipperModel = (ShipperModel) baseResponse.getData();

        //Trial shipper that is inactive or locked -> show locked (unpaid fine) or inactive
        //Active and not locked (or trial) -> save token, go to home
        //Otherwise -> show locked
        if ((!shipperModel.isActive() || shipperModel.isLock() || shipperModel.isLockPayFine())
                && shipperModel.getType() == ShipperType.TRIAL) {
            view.hideLoading();
            // A trial shipper with an unpaid fine sees the locked screen; one that is inactive or
            // locked without a fine sees the inactive screen.
            if (shipperModel.isLockPayFine()) {
                view.showLocked(shipperModel);
            } else {
                view.showInactive(shipperModel);
            }
        } else if ((shipperModel.isActive() && !shipperModel.isLock() && !shipperModel.isLockPayFine())
                || shipperModel.getType() == ShipperType.TRIAL) {
            // The token is saved only on this path, not for locked or inactive shippers.
            LoshipPreferences.requireInstance().saveAccessToken(token);
            view.hideLoading();
            view.navigateToHome();
        } else {
            view.hideLoading();
            view.showLocked(shipperModel);
        }
    }

    private void handleProfileError(Throwable throwable) throws Exception {
        view.hideLoading();
        view.showProfile(profile);
    }

}
