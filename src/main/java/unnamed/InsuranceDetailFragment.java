/*
 * Shows the shipper and the Igloo package as two list items, each filled in when its own request
 * returns. Ticking the agreement box enables the join button and unticking it disables the button.
 * Join opens BuyInsuranceFragment for a result, and an OK result pops this fragment back with OK.
 * PackagePresenter starts both loads when the view is created; failures are only logged, and the
 * user is not told.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import io.reactivex.functions.Consumer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;
import lozi.loship_driver.R;
import lozi.loship_driver.model.ShipperModelResponse;
import lozi.loship_driver.model.insurances.InsurancePackages;
import lozi.loship_driver.widget.ActionbarDriver;

/**
 * The Igloo package before buying: who is insured and what the package covers. Once the shipper
 * agrees to the terms, join opens the purchase review; a completed purchase closes this screen
 * with an OK result.
 */
public final class InsuranceDetailFragment extends BaseCollectionFragment<InsuranceDetailFragment.PackagePresenter> {
    /**
     * Factory reached from Java as InsuranceDetailFragment.Companion.newInstance().
     */
    public static final Companion Companion = new Companion();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_detail_vbi_contract;
    }

    @Override
    public void setupAdapter() {
        // Registers the two item classes whose slots showShipper and showPackage fill in later.
        addItem(Reflection.getOrCreateKotlinClass(InsuranceItem.class));
        addItem(Reflection.getOrCreateKotlinClass(InsurancePrivilegeBinder.class));
    }

    @Override
    public PackagePresenter createPresenter() {
        return new PackagePresenter(this);
    }

    /**
     * Empty: a refresh reloads nothing on this screen.
     */
    @Override
    public void onRefresh() {
    }

    @Override
    public void onContentViewCreated(View view, ViewGroup parent, Bundle savedInstanceState) {
        super.onContentViewCreated(view, parent, savedInstanceState);
        // Over the list underneath: taps must not fall through to it.
        view.setClickable(true);
        ((ActionbarDriver) view.findViewById(R.id.actionBar)).setBackListener(new ActionbarDriver.BackListener() {
            @Override
            public void onBack() {
                FragmentExtKt.popBack(InsuranceDetailFragment.this);
            }
        });
        final Button btnJoin = (Button) view.findViewById(R.id.btnJoin);
        ((CheckBox) view.findViewById(R.id.checkBox)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean checked) {
                // Join follows the checkbox: it is enabled only while the terms are ticked.
                btnJoin.setEnabled(checked);
            }
        });
        btnJoin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openReview();
            }
        });
    }

    public final void openReview() {
        // 123 is the request code for the review; the callback receives the review's result code
        // and data when it finishes.
        startForResult(this, BuyInsuranceFragment.FACTORY.newInstance(), 123, new Function2<Integer, Intent, Unit>() {
            @Override
            public Unit invoke(Integer resultCode, Intent data) {
                // Only an OK result closes this screen; any other result leaves it open so the
                // shipper can try again.
                runIfResultOk(resultCode, new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        // In the Kotlin default-argument call, mask 1 means popBackOk's first
                        // optional parameter takes its default value.
                        FragmentExtKt.popBackOk$default(InsuranceDetailFragment.this, null, 1, null);
                        return Unit.INSTANCE;
                    }
                });
                return Unit.INSTANCE;
            }
        });
    }

    public final void showShipper(ShipperModelResponse shipper) {
        // Puts a new InsuranceItem into the slot registered in setupAdapter.
        adapter.setItem(Reflection.getOrCreateKotlinClass(InsuranceItem.class), new InsuranceItem(shipper));
    }

    public final void showPackage(InsurancePackages insurancePackages) {
        adapter.setItem(Reflection.getOrCreateKotlinClass(InsurancePrivilegeBinder.class), new InsurancePrivilegeBinder(insurancePackages));
    }

    /**
     * Loads the shipper and the Igloo package.
     */
    public static final class PackagePresenter extends BasePresenter<InsuranceDetailFragment> implements Presenter {
        public PackagePresenter(InsuranceDetailFragment view) {
            super(view);
        }

        @Override
        public void onViewCreated(Bundle arguments) {
            // The two requests run independently, so either item may appear first. Errors go to
            // StackTraceLogger, and the item whose request failed is never set.
            addDisposable(ProfileUseCase.Companion.getInstance().getShipperInfo()
                .compose(SchedulerProvider2.<ShipperModelResponse>applySchedulers())
                .subscribe(new Consumer<ShipperModelResponse>() {
                    @Override
                    public void accept(ShipperModelResponse shipper) {
                        view.showShipper(shipper);
                    }
                }, StackTraceLogger.INSTANCE));
            addDisposable(InsuranceUseCase.getInstance().getIglooPackage()
                .compose(SchedulerProvider2.<InsurancePackages>applySchedulers())
                .subscribe(new Consumer<InsurancePackages>() {
                    @Override
                    public void accept(InsurancePackages insurancePackages) {
                        view.showPackage(insurancePackages);
                    }
                }, StackTraceLogger.INSTANCE));
        }
    }

    public static final class Companion {
        public final InsuranceDetailFragment newInstance() {
            return new InsuranceDetailFragment();
        }
    }
}
