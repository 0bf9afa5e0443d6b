/*
 * Presenter for a shipper screen that fetches the shipper's profile and decides whether the driver
 * may proceed or must be shown the profile. showEmpty runs the request on the computation
 * scheduler, delivers it on the main thread and registers the subscription with the base
 * presenter; failures only print. showShipper stores the model and forwards it to the view when it
 * is non-null.
 */
package unnamed;

import lozi.loship_driver.model.ShipperModel;
import lozi.loship_driver.model.ShipperModelResponse;
import lozi.loship_driver.model.defination.ShipperType;
import lozi.loship_driver.model.response.BaseResponse;
import io.reactivex.functions.Consumer;

public final class ShipperPresenter2 extends BasePresenter<ShipperView3> implements ShipperTrialPresenter {

    public ShipperModel shipperModel;

    public ShipperPresenter2(ShipperView3 view) {
        super(view);
    }

    @Override
    public void hideLoading() {
        // Clears a preserved rating preference before the view hides its loading indicator.
        LoshipPreferences.getInstance().resetPreservingRating();
        mView.hideLoading();
    }

    @Override
    public void showShipper(ShipperModel shipperModel) {
        this.shipperModel = shipperModel;
        if (shipperModel == null) {
            return;
        }
        ShipperView3 shipperView3 = mView;
        shipperView3.showShipper(shipperModel);
    }

    @Override
    public void showEmpty() {
        LoshipPreferences loshipPreferences = LoshipPreferences.getInstance();
        // The token is read and its value discarded.
        loshipPreferences.getAccessToken();
        ShipperService service = ApiClient.createService(ShipperService.class);
        addSubscription(service.getShipperInfo().subscribeOn(SchedulerProvider.getComputationScheduler()).observeOn(SchedulerProvider2.mainThread()).subscribe(new Consumer<BaseResponse<ShipperModelResponse>>() {
            @Override
            public final void accept(BaseResponse<ShipperModelResponse> response) {
                // The response data is cast straight to ShipperModel and used without a null
                // check.
                ShipperModel shipperModel = (ShipperModel) response.getData();
                // Active, unlocked shippers go on; all others are shown their profile.
                if (shipperModel.isActive() && !shipperModel.isLock() && !shipperModel.isLockPayFine()
                        || shipperModel.getType() != ShipperType.TRIAL) {
                    // Traced through both tests, onShipperActive runs only for an active shipper
                    // with neither lock flag set: a locked TRIAL shipper fails the outer test, a
                    // locked non-TRIAL shipper fails this one, and both reach showShipper.
                    if (shipperModel.isActive() && !shipperModel.isLock() && !shipperModel.isLockPayFine()
                            || shipperModel.getType() == ShipperType.TRIAL) {
                        mView.onShipperActive();
                        return;
                    }
                    mView.showShipper(shipperModel);
                    return;
                }
                mView.showShipper(shipperModel);
            }
        }, ErrorConsumer.INSTANCE));
    }
}
