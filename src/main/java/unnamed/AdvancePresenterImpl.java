/*
 * Sends a cash advance request for the chosen amount and reports the outcome to the view.
 * confirmAdvance wraps the price in a request model, sends it through walletService and calls
 * onAdvanceConfirmed or showError.
 */
package unnamed;

import io.reactivex.functions.Consumer;
import lozi.loship_driver.model.AdvanceModel;
import lozi.loship_driver.model.AdvanceOptionModel;
import lozi.loship_driver.model.response.BaseResponse;

/**
 * Sends the driver's request for a cash advance. The server answers with the request and the pass
 * code to collect the money at the office.
 */
public class AdvancePresenterImpl extends BasePresenter<AdvanceView> implements AdvancePresenter {
    public final WalletService walletService;

    public AdvancePresenterImpl(AdvanceView view) {
        this(view, ApiClient.createService(WalletService.class));
    }

    /**
     * Takes the service from outside; the one-argument constructor builds it with ApiClient.
     */
    public AdvancePresenterImpl(AdvanceView view, WalletService walletService) {
        super(view);
        this.walletService = walletService;
    }

    @Override
    public void confirmAdvance(Double price) {
        // Only the price is set on the request, and the amount is passed as given, null included.
        AdvanceOptionModel option = new AdvanceOptionModel();
        option.setPrice(price);
        addDisposable(walletService.requestAdvance(option)
                .compose(SchedulerProvider2.applySchedulers())
                .subscribe(new Consumer<BaseResponse<AdvanceModel>>() {
                    @Override
                    public void accept(BaseResponse<AdvanceModel> response) {
                        // A reply with no data counts as a failure, like a thrown error.
                        if (response.getData() != null) {
                            view.onAdvanceConfirmed(response.getData());
                        } else {
                            view.showError();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // The error is printed, and the view gets the same general error whatever
                        // went wrong.
                        throwable.printStackTrace();
                        view.showError();
                    }
                }));
    }
}
