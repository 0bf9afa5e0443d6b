/*
 * Fragment that shows a shipper's insurance screen as a list built from four registered item types
 * and lets the shipper join or open a family insurance flow. The presenter is built in
 * createPresenter with this fragment as its view and started in onActivityCreated; the view
 * methods below fill the list and wire the join button. Views are looked up through getCachedView,
 * whose map is emptied in onDestroyView. Both child flows start with request code 123 and hand the
 * returned code, with a pop back carrying the default OK result, to runIfResultOk.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.fragment.app.Fragment;

import java.util.HashMap;

import lozi.loship_driver.R;
import lozi.loship_driver.model.ShipperModel;
import lozi.loship_driver.model.insurances.InsurancePackages;
import lozi.loship_driver.widget.ActionbarDriver;

public final class ShipperInsuranceFragment extends BaseCollectionFragment<ShipperInsurancePresenter> implements ShipperInsuranceView {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_detail_vbi_contract;
    }

    @Override
    public ShipperInsurancePresenter createPresenter() {
        return new ShipperInsurancePresenterImpl(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after super.onActivityCreated, so base-class setup comes before the presenter
        // starts.
        presenter.init();
        // Gives the root view a no-op click action, so taps that reach it run nothing.
        UiExtensionsKt.setOnClickAction(getView(), DoNothingAction.INSTANCE);
        ((ActionbarDriver) getCachedView(R.id.actionBar)).setBackListener(new ActionbarDriver.BackListener() {
            @Override
            public final void onBack() {
                FragmentExtKt.popBack(ShipperInsuranceFragment.this);
            }
        });
        ((CheckBox) getCachedView(R.id.checkBox)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
                Button button = (Button) getCachedView(R.id.btnJoin);
                Intrinsics.checkNotNullExpressionValue(button, "btnJoin");
                button.setEnabled(z);
            }
        });
    }

    @Override
    public void onJoinClicked(final boolean z) {
        // The join button's click action is replaced on each call, and z is captured, so a tap
        // follows the most recent call.
        UiExtensionsKt.setOnClickAction((Button) getCachedView(R.id.btnJoin), new Function0() {
            @Override
            public Object invoke() {
                call();
                return Unit.INSTANCE;
            }

            public final void call() {
                // When z is true, the review fragment opens for a result; when it is false, the
                // address warning dialog is shown instead.
                if (z) {
                    ShipperInsuranceFragment fs = ShipperInsuranceFragment.this;
                    ShipperInsuranceFragment.startForResult(fs, fs, BuyInsuranceVbiReviewFragment.factory.newInstance(), 123, new TwoArgFunction() {
                        @Override
                        public Object invoke(Object t1, Object t2) {
                            onResult(((Number) t1).intValue(), (Intent) t2);
                            return Unit.INSTANCE;
                        }

                        public final void onResult(int i, Intent intent) {
                            // Passes the returned code and the pop-back action to runIfResultOk,
                            // which decides whether the action runs.
                            ShipperInsuranceFragment.runWithPermission(ShipperInsuranceFragment.this, i, new Function0() {
                                @Override
                                public Object invoke() {
                                    call();
                                    return Unit.INSTANCE;
                                }

                                public final void call() {
                                    FragmentExtKt.popBackOkDefault$default(ShipperInsuranceFragment.this, null, 1, null);
                                }
                            });
                        }
                    });
                    return;
                }
                AlertDialogFragment dialog = AlertDialogFragment.create();
                dialog.setMessage(ShipperInsuranceFragment.this.getString(R.string.insurance_address_warning));
                dialog.setPositiveButton(ShipperInsuranceFragment.this.getString(R.string.general_action_ok), EmptyClickListener.INSTANCE);
                // The dialog is shown on getFragmentManager() under the tag TAG, and its OK button
                // carries the no-op listener.
                dialog.show(ShipperInsuranceFragment.this.getFragmentManager(), "TAG");
            }
        });
    }

    @Override
    public void showShipperInfo(ShipperModel shipperModel) {
        Intrinsics.checkNotNullParameter(shipperModel, "shipper");
        // Items are keyed by Kotlin class, matching the types registered in setupAdapter.
        adapter.setItem(Reflection.getOrCreateKotlinClass(ShipperInsuranceItem.class),
                new ShipperInsuranceItem(shipperModel));
    }

    @Override
    public void showInsurances(InsurancePackages insurancePackages) {
        Intrinsics.checkNotNullParameter(insurancePackages, "insurance");
        // The insurance part takes three items: a BaseEvent in the main app colour, the privilege
        // binder for the packages, and an action item.
        adapter.setItem(Reflection.getOrCreateKotlinClass(BaseEvent.class),
                        new BaseEvent(16, AppResources.getColor(R.color.main_app)));
        adapter.setItem(Reflection.getOrCreateKotlinClass(InsurancePrivilegeBinder.class),
                        new InsurancePrivilegeBinder(insurancePackages));
        adapter.setItem(Reflection.getOrCreateKotlinClass(InsuranceActionItem.class),
                        new InsuranceActionItem(new Function0() {
                            @Override
                            public Object invoke() {
                                call();
                                return Unit.INSTANCE;
                            }

                            public final void call() {
                                ShipperInsuranceFragment fs = ShipperInsuranceFragment.this;
                                ShipperInsuranceFragment.startForResult(fs, fs, FamilyInsuranceFragment.companion.newInstance(), 123, new TwoArgFunction() {
                                    @Override
                                    public Object invoke(Object t1, Object t2) {
                                        onResult(((Number) t1).intValue(), (Intent) t2);
                                        return Unit.INSTANCE;
                                    }

                                    public final void onResult(int i, Intent intent) {
                                        ShipperInsuranceFragment.runWithPermission(ShipperInsuranceFragment.this, i, new Function0() {
                                            @Override
                                            public Object invoke() {
                                                call();
                                                return Unit.INSTANCE;
                                            }

                                            public final void call() {
                                                FragmentExtKt.popBackOkDefault$default(ShipperInsuranceFragment.this, null, 1, null);
                                            }
                                        });
                                    }
                                });
                            }
                        }));
    }

    @Override
    public void setupAdapter() {
        // Registers the four item types; showShipperInfo and showInsurances only set items of
        // these classes.
        addItem(Reflection.getOrCreateKotlinClass(ShipperInsuranceItem.class));
        addItem(Reflection.getOrCreateKotlinClass(BaseEvent.class));
        addItem(Reflection.getOrCreateKotlinClass(InsurancePrivilegeBinder.class));
        addItem(Reflection.getOrCreateKotlinClass(InsuranceActionItem.class));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cached views are cleared after the base teardown, so lookups after the view is recreated
        // find the new hierarchy instead of detached views.
        clearViewCache();
    }

    public HashMap viewCache10;

    @Override
    public void clearViewCache() {
        if (this.viewCache10 != null) this.viewCache10.clear();
    }

    /**
     * Creates the map lazily, then caches findViewById results by id. It returns null while the
     * fragment has no root view. A null lookup is stored but retried on the next call, because a
     * null read counts as a miss.
     */
    public View getCachedView(int i) {
        if (this.viewCache10 == null) this.viewCache10 = new HashMap();
        View mView = (View) this.viewCache10.get(i);
        if (mView == null) {
            View view = this.getView();
            if (view == null) return null;
            mView = view.findViewById(i);
            this.viewCache10.put(i, mView);
        }
        return mView;
    }

    /**
     * Forwards to the instance startForResult with the sender and returns the given action
     * unchanged.
     */
    public static final TwoArgFunction startForResult(ShipperInsuranceFragment fs, Fragment sender, Fragment f, int code, TwoArgFunction action) {
        fs.startForResult(sender, f, code, action);
        return action;
    }

    public static final void runWithPermission(ShipperInsuranceFragment fs, int code, Function0 action) {
        fs.runIfResultOk(code, action);
    }

    public static final class Companion {
        /**
         * Each call builds a new fragment with no arguments.
         */
        public final ShipperInsuranceFragment newInstance() {
            return new ShipperInsuranceFragment();
        }

        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);

    @Override
    public void showMessage(String message) {
        // Messages from the presenter are shown as a toast.
        showToast(message);
    }
}
