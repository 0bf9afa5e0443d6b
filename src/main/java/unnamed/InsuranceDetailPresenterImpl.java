package unnamed;

import io.reactivex.functions.Consumer;

import lozi.loship_driver.model.insurances.InsuranceDetail;
import lozi.loship_driver.model.insurances.InsuranceStatus;

/**
 * Asks the server for the contract of an Igloo policy. A pending policy, or one whose contract has
 * no address yet, has no contract to show; a contract ending in ".pdf" opens in the PDF viewer,
 * any other one as a web page.
 */
public final class InsuranceDetailPresenterImpl extends BasePresenter<InsuranceDetailView> implements InsuranceDetailPresenter {

    public InsuranceDetailPresenterImpl(InsuranceDetailView view) {
        super(view);
    }

    @Override
    public void loadInsuranceDetail(int insuranceId) {
        addDisposable(InsuranceUseCase.getInstance().getIglooInsuranceDetail(insuranceId)
            .compose(SchedulerProvider2.<InsuranceDetail>applySchedulers())
            .subscribe(new Consumer<InsuranceDetail>() {
                @Override
                public void accept(InsuranceDetail detail) {
                    showContract(detail);
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) {
                    throwable.printStackTrace();
                    view.showNoCodeError();
                }
            }));
    }

    public final void showContract(InsuranceDetail detail) {
        String url = detail != null ? detail.getUrl() : null;
        if (url == null || url.trim().isEmpty() || detail.getStatus() == InsuranceStatus.PENDING) {
            view.showNoCodeError();
        } else if (url.toLowerCase().split("\\?")[0].endsWith(".pdf")) {
            view.openInsuranceWeb(url);
        } else {
            view.openInsuranceDetail(url);
        }
    }
}
