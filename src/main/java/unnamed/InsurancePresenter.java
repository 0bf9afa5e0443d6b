/*
 * Loads an insurance detail by id, then opens its URL in the web page view, or closes the view if
 * the lookup fails. The use case is built lazily through the shared factory on first access. The
 * result is delivered on the main scheduler, and the subscription is registered through
 * addDisposable.
 */
package unnamed;

import io.reactivex.functions.Consumer;
import kotlin.Lazy;
import kotlin.LazyKt;

import lozi.loship_driver.model.insurances.InsuranceDetail;

public final class InsurancePresenter extends BasePresenter<WebPageView> implements InsuranceContract {
    /**
     * Created on the first getValue call rather than at construction.
     */
    public final Lazy<InsuranceUseCase> insuranceUseCase = LazyKt.lazy(InsuranceUseCaseFactory.INSTANCE);

    public InsurancePresenter(WebPageView mView) {
        super(mView);
    }

    @Override
    public void loadInsuranceDetail(int insuranceId) {
        addDisposable(getInsuranceUseCase().getVbiInsuranceDetail(insuranceId)
            .observeOn(SchedulerProvider2.main())
            .subscribe(new Consumer<InsuranceDetail>() {
                @Override
                public final void accept(InsuranceDetail detail) {
                    view.openUrl(detail.getUrl());
                }
            }, new Consumer<Throwable>() {
                @Override
                public final void accept(Throwable e) {
                    // A failed lookup closes the page without showing any error message.
                    view.close();
                }
            }));
    }

    public final InsuranceUseCase getInsuranceUseCase() {
        return insuranceUseCase.getValue();
    }

}
