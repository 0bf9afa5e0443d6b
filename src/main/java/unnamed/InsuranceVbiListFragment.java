/*
 * Lists the VBI package as a header, with the shipper's VBI policies beneath it.
 * VbiPoliciesPresenter.load fires two independent requests: the first VBI package replaces the
 * header item, and the policy list replaces the policy rows and ends the loading state. load runs
 * when the view is created, on pull-to-refresh, and after an OK result from the
 * ShipperInsuranceFragment opened by the header's buy action. Tapping a policy starts
 * InsuranceDetailActivity with its id, and back finishes the hosting activity.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Consumer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import lozi.loship_driver.R;
import lozi.loship_driver.model.insurances.InsuranceModel;
import lozi.loship_driver.model.insurances.InsurancePackages;
import lozi.loship_driver.model.response.BaseResponse;
import lozi.loship_driver.screens.insurances.vbi.list.detail.InsuranceDetailActivity;
import lozi.loship_driver.widget.ActionbarDriver;

/**
 * The shipper's VBI motor policies, below the VBI package on offer. Tapping a policy opens its
 * contract; the package's buy button opens the VBI contract screen, and a purchase reloads the
 * list.
 */
public final class InsuranceVbiListFragment extends BaseCollectionFragment<InsuranceVbiListFragment.VbiPoliciesPresenter> implements InsuranceActionListener {
    public static final Companion Companion = new Companion();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_list_insurance;
    }

    /**
     * Returns true whatever the argument, so pull-to-refresh is always available.
     */
    @Override
    public boolean isRefreshEnabled(boolean enabled) {
        return true;
    }

    @Override
    public void setupAdapter() {
        // Registers the header and policy item classes so that replaceItem and replaceItems can
        // address their slots.
        addItem(InsuranceHeaderAdapter.class);
        addItem(InsuranceItem2.class);
    }

    @Override
    public VbiPoliciesPresenter createPresenter() {
        return new VbiPoliciesPresenter(this);
    }

    @Override
    public void onContentViewCreated(View view, ViewGroup parent, Bundle savedInstanceState) {
        super.onContentViewCreated(view, parent, savedInstanceState);
        ((ActionbarDriver) view.findViewById(R.id.actionbar)).setBackListener(new ActionbarDriver.BackListener() {
            @Override
            public void onBack() {
                Activity activity = getActivity();
                if (activity != null) {
                    // Back finishes the hosting activity; when no activity is attached, it does
                    // nothing.
                    activity.finish();
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        // A pull-to-refresh reloads both the package and the policies.
        presenter.load();
    }

    public final void showPackage(InsurancePackages insurancePackages) {
        // The header gets this fragment as its InsuranceActionListener, so its buy button leads
        // back to startDetailForResult.
        adapter.replaceItem(InsuranceHeaderAdapter.class, new InsuranceHeaderAdapter(insurancePackages, this));
    }

    public final void showPolicies(List<InsuranceModel> policies) {
        List items = new ArrayList<>();
        for (InsuranceModel policy : policies) {
            // Each row's callback receives the policy id, which openPolicy turns into an
            // InsuranceDetailActivity intent.
            items.add(new InsuranceItem2(policy, new Function1<Integer, Unit>() {
                @Override
                public Unit invoke(Integer id) {
                    openPolicy(id);
                    return Unit.INSTANCE;
                }
            }));
        }
        adapter.replaceItems(InsuranceItem2.class, items);
    }

    public final void openPolicy(int id) {
        // getContext is null once the fragment is detached, and in that case the tap is ignored.
        if (getContext() != null) {
            startActivity(InsuranceDetailActivity.Companion.createIntent(getContext(), id));
        }
    }

    public final void showError() {
        showToast(getString(R.string.message_error));
    }

    /**
     * The buy button: the VBI contract screen, whose OK result means a policy was bought.
     */
    @Override
    public void startDetailForResult() {
        // With no activity attached, the buy tap is dropped instead of starting the screen.
        if (getActivity() == null) {
            return;
        }
        // Request code 123, the same as in InsuranceDetailFragment. Only an OK result reloads; any
        // other result leaves the list as it was.
        startForResult(this, ShipperInsuranceFragment.Companion.newInstance(), 123, new Function2<Integer, Intent, Unit>() {
            @Override
            public Unit invoke(Integer resultCode, Intent data) {
                runIfResultOk(resultCode, new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        presenter.load();
                        return Unit.INSTANCE;
                    }
                });
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * Loads the VBI package and the shipper's VBI policies.
     */
    public static final class VbiPoliciesPresenter extends BasePresenter<InsuranceVbiListFragment> implements Presenter {
        /**
         * Taken once, at construction, and shared by both requests and every later reload.
         */
        public final InsuranceUseCase insuranceUseCase = InsuranceUseCase.getInstance();

        public VbiPoliciesPresenter(InsuranceVbiListFragment view) {
            super(view);
        }

        @Override
        public void onViewCreated(Bundle arguments) {
            load();
        }

        public final void load() {
            // Loading is shown once here but hidden only by the policy request, on success or
            // failure; the package request never touches it.
            view.showLoading();
            addDisposable(insuranceUseCase.getFirstVbiPackage()
                .compose(SchedulerProvider2.<InsurancePackages>applySchedulers())
                .subscribe(new Consumer<InsurancePackages>() {
                    @Override
                    public void accept(InsurancePackages insurancePackages) {
                        view.showPackage(insurancePackages);
                    }
                }, StackTraceLogger.INSTANCE));
            addDisposable(insuranceUseCase.getVbiInsuranceList()
                .compose(SchedulerProvider2.<BaseResponse<List<InsuranceModel>>>applySchedulers())
                .subscribe(new Consumer<BaseResponse<List<InsuranceModel>>>() {
                    @Override
                    public void accept(BaseResponse<List<InsuranceModel>> response) {
                        view.hideLoading();
                        // A response with null data shows an empty list rather than failing.
                        view.showPolicies(response.getData() != null ? response.getData() : new ArrayList<InsuranceModel>());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // On a failed request the loading state ends and a generic error toast
                        // appears, while the policies already shown stay as they are.
                        throwable.printStackTrace();
                        view.hideLoading();
                        view.showError();
                    }
                }));
        }
    }

    public static final class Companion {
        public final InsuranceVbiListFragment newInstance() {
            return new InsuranceVbiListFragment();
        }
    }
}
