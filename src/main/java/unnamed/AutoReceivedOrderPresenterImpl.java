package unnamed;

import io.reactivex.functions.Consumer;
import lozi.loship_driver.model.ShipperModelResponse;

/**
 * Loads the shipper and turns auto-accepting orders on or off. The server decides (an auto-accept
 * locked for a while is refused there); the screen then shows the shipper as the server has it.
 */
public final class AutoReceivedOrderPresenterImpl extends BasePresenter<AutoReceivedOrderView> implements AutoReceivedOrderPresenter {

    public AutoReceivedOrderPresenterImpl(AutoReceivedOrderView view) {
        super(view);
    }

    @Override
    public void loadData() {
        subscribeApi(ProfileUseCase.Companion.getInstance().getShipperProfile(), new Consumer<ShipperModelResponse>() {
            @Override
            public void accept(ShipperModelResponse shipper) {
                if (view != null) {
                    view.showShipperModel(shipper);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                if (view != null) {
                    view.showError(throwable.getMessage());
                }
            }
        });
    }

    /**
     * On failure the error is shown and the shipper reloaded, so the switch goes back to the
     * setting the server kept.
     */
    @Override
    public void onAutoAcceptChanged(boolean enabled) {
        subscribeApi(ProfileUseCase.Companion.getInstance().updateAutoAcceptOrder(enabled), new Consumer<ShipperModelResponse>() {
            @Override
            public void accept(ShipperModelResponse shipper) {
                if (view != null) {
                    view.showShipperModel(shipper);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                if (view != null) {
                    view.showError(null);
                }
                loadData();
            }
        });
    }
}
