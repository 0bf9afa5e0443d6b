/*
 * Drives an insurance-policy list screen. onCreate loads insurance packages, keeps the IGLOO one
 * and starts the first page, and fetchPolicies loads either that page or a further one and updates
 * the attached view on the main thread. The loading flag guards first-page loads and is cleared by
 * responses without an early return, whether empty or failed. returnResult decides whether an
 * active or soon-active policy ends the screen with a result. The use case is created lazily
 * through InsuranceUseCaseFactory, and every subscription goes through addDisposable.
 */
package unnamed;

import io.reactivex.functions.Consumer;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import android.os.Bundle;

import java.util.List;
import java.util.NoSuchElementException;

import lozi.loship_driver.model.defination.LoadingMode;
import lozi.loship_driver.model.insurances.InsuranceModel;
import lozi.loship_driver.model.insurances.InsurancePackageType;
import lozi.loship_driver.model.insurances.InsurancePackages;
import lozi.loship_driver.model.insurances.InsuranceStatus;
import lozi.loship_driver.model.response.BaseResponse;

public final class InsurancePoliciesPresenter extends BasePresenter<InsurancePoliciesView> implements InsurancePoliciesContract {
    /**
     * Set only when onCreate finds the IGLOO package. A first-page load with no active policy
     * shows package info only when this is non-null.
     */
    public InsurancePackages insurancePackages;
    public boolean loading;
    /**
     * When true, an active or soon-active policy on the first page finishes the screen with a
     * result instead of leaving the list shown.
     */
    public boolean returnResult;
    public String currentUrl = "";
    /**
     * Built by InsuranceUseCaseFactory on the first getInsuranceUseCase call and reused
     * afterwards.
     */
    public final Lazy insuranceUseCase = LazyKt.lazy(InsuranceUseCaseFactory.INSTANCE);

    public final InsuranceUseCase getInsuranceUseCase() {
        KProperty property = delegatedProperties[0];
        return (InsuranceUseCase) this.insuranceUseCase.getValue();
    }

    @Override
    public void onTabChanged(int tabIndex) {
        InsurancePoliciesView insurancePoliciesView = this.view;
        if (insurancePoliciesView != null) {
            insurancePoliciesView.changeTab(tabIndex);
        }
    }

    /**
     * returnResult is updated even when the call is then dropped because a load is already
     * running.
     */
    @Override
    public void loadPolicies(boolean isRefresh) {
        this.returnResult = isRefresh;
        // Only one first-page load runs at a time. The flag is cleared when a response or an
        // error arrives.
        if (this.loading) {
            return;
        }
        this.loading = true;
        this.currentUrl = "https://api.example/v5.1/shippers/me/policies";
        fetchPolicies("https://api.example/v5.1/shippers/me/policies", LoadingMode.LOAD);
    }

    /**
     * GET_RESULT from the saved state, false when absent or when there is no saved state, becomes
     * returnResult for the first load.
     */
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        addDisposable(getInsuranceUseCase().getInsurancePackages().observeOn(RxSchedulers.main()).subscribe(new Consumer<List<InsurancePackages>>() {
            @Override
            public void accept(List<InsurancePackages> list) {
                // Uses the first IGLOO package; none found is reported as an error.
                for (InsurancePackages packages : list) {
                    if (packages.getSlug() == InsurancePackageType.IGLOO) {
                        insurancePackages = packages;
                        returnResult = savedInstanceState != null ? savedInstanceState.getBoolean("GET_RESULT", false) : false;
                        loadPolicies(returnResult);
                        return;
                    }
                }
                // RxJava passes an exception thrown in this consumer to the error consumer, here
                // IgnoreErrorConsumer, so a missing package means no policies are requested and
                // nothing is shown.
                throw new NoSuchElementException("Collection contains no element matching the predicate.");
            }
        }, IgnoreErrorConsumer.INSTANCE));
    }

    /**
     * Load-more requests neither check nor set loading, so they can overlap each other and a
     * first-page load.
     */
    @Override
    public void onLoadMore(String url) {
        super.onLoadMore(url);
        fetchPolicies(url, LoadingMode.LOAD_MORE);
    }

    /**
     * mode chooses whether the data replaces the list (LOAD) or is appended to it (LOAD_MORE). The
     * view field is read again before each call and skipped when it is null.
     */
    public final void fetchPolicies(final String url, final LoadingMode mode) {
        addDisposable(getInsuranceUseCase().getInsuranceList().observeOn(RxSchedulers.main()).subscribe(new Consumer<BaseResponse<List<InsuranceModel>>>() {
            @Override
            public void accept(BaseResponse<List<InsuranceModel>> response) {
                // A null response or null data only clears loading and hides the loading
                // indicator.
                if (response != null && response.getData() != null) {
                    pagination = response.getPagination();
                    switch (mode) {
                        case LOAD: {
                            InsurancePoliciesView view = InsurancePoliciesPresenter.this.view;
                            if (view != null) {
                                view.showPolicies(response.getData());
                            }
                            // Stops at the first ACTIVE or ACTIVE_SOON status; any other status
                            // leaves hasActivePolicy false.
                            boolean hasActivePolicy = false;
                            for (InsuranceModel model : response.getData()) {
                                if (model.getStatus() == InsuranceStatus.ACTIVE || model.getStatus() == InsuranceStatus.ACTIVE_SOON) {
                                    hasActivePolicy = true;
                                    break;
                                }
                            }
                            // With an active policy and returnResult false, the screen keeps the
                            // list shown and shows no package info.
                            if (hasActivePolicy) {
                                if (returnResult) {
                                    InsurancePoliciesView view3 = InsurancePoliciesPresenter.this.view;
                                    if (view3 != null) {
                                        view3.finishWithResult();
                                    }
                                    return;
                                }
                            } else if (insurancePackages != null) {
                                InsurancePoliciesView view3 = InsurancePoliciesPresenter.this.view;
                                if (view3 != null) {
                                    view3.showPackageInfo();
                                }
                            }
                            break;
                        }
                        case LOAD_MORE: {
                            InsurancePoliciesView view4 = InsurancePoliciesPresenter.this.view;
                            if (view4 != null) {
                                view4.appendPolicies(response.getData());
                            }
                            clearLoadMoreFooter();
                            break;
                        }
                        default:
                            break;
                    }
                    loading = false;
                    InsurancePoliciesView view5 = InsurancePoliciesPresenter.this.view;
                    if (view5 != null) {
                        view5.hideLoading();
                    }
                } else {
                    loading = false;
                    InsurancePoliciesView view6 = InsurancePoliciesPresenter.this.view;
                    if (view6 != null) {
                        view6.hideLoading();
                    }
                }
            }
        }, new Consumer<Throwable>() {
            // Errors clear loading in either mode so a new first-page load can start; for
            // LOAD_MORE they also clear the footer.
            @Override
            public void accept(Throwable it) {
                loading = false;
                InsurancePoliciesView view = InsurancePoliciesPresenter.this.view;
                if (view != null) {
                    view.showError();
                }
                view = InsurancePoliciesPresenter.this.view;
                if (view != null) {
                    view.hideLoading();
                }
                if (mode == LoadingMode.LOAD_MORE) {
                    clearLoadMoreFooter();
                }
            }
        }));
    }

    /**
     * Kotlin property metadata for the lazy insuranceUseCase delegate; getInsuranceUseCase reads
     * entry 0.
     */
    public static final KProperty[] delegatedProperties = {Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(InsurancePoliciesPresenter.class), "insuranceUseCase", "getInsuranceUseCase()Llozi/loship_driver/usecase/InsuranceUseCase;"))};

    public InsurancePoliciesPresenter(InsurancePoliciesView view) {
        super(view);
    }
}
