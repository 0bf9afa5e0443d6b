/*
 * Shows a shipper's name and phone on a trial screen and wires its text views to phone calls and
 * to presenter actions. Factory builds the fragment with the ShipperModel stored in its arguments
 * under "SHIPPER_MODEL". onViewCreated attaches the listeners and, if that model is present, hands
 * it to the presenter. Views are found through findViewCached, which keeps them in viewCache16
 * until onDestroyView clears the map. showEmpty and hideLoading each replace the host activity,
 * with MainActivity and IntroductionActivity respectively.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.io.Serializable;
import java.util.HashMap;

import lozi.loship_driver.R;
import lozi.loship_driver.model.ShipperModel;
import lozi.loship_driver.screens.intro.activity.IntroductionActivity;
import lozi.loship_driver.screens.main.activity.MainActivity;
import lozi.loship_driver.widget.ActionbarDriver;
import lozi.loship_driver.widget.TextViewEx;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ShipperTrialFragment extends BaseMvpFragment<ShipperTrialPresenter> implements ShipperView3 {

    /**
     * Maps a boxed view id to the View found for it; findViewCached creates it lazily and
     * clearViewCache empties it.
     */
    public HashMap viewCache16;

    // ==========================================================================================
    // Public Methods
    // ==========================================================================================

    @Override
    public void showEmpty() {
        // Starts MainActivity and then finishes the host activity; each step checks getActivity on
        // its own, so when the fragment is detached neither runs.
        Activity context = getActivity();
        if (context != null) {
            context.startActivity(MainActivity.createIntent(getContext()));
        }
        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    @Override
    public void hideLoading() {
        if (getActivity() != null) {
            // Only while attached: opens IntroductionActivity through the fragment's own
            // startActivity, then finishes the host activity; when detached nothing happens.
            startActivity(IntroductionActivity.createIntent(getActivity()));
            Activity activity = getActivity();
            if (activity != null) {
                activity.finish();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup,
            Bundle bundle) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return layoutInflater.inflate(R.layout.fragment_shipper_trial, viewGroup, false);
    }

    @Override
    public void showShipper(ShipperModel shipperModel) {
        // Each field is set only when its model value is non-null, so a null name or phone leaves
        // the layout's existing text in place.
        if (shipperModel.getName() != null) {
            TextViewEx tv_unlock_trial_full_name = (TextViewEx) findViewCached(
                    R.id.tv_unlock_trial_full_name);
            // Throws if the lookup returned null, for example when the id is not in the inflated
            // layout.
            Intrinsics.checkExpressionValueIsNotNull(tv_unlock_trial_full_name, "tv_unlock_trial_full_name");
            tv_unlock_trial_full_name.setText(shipperModel.getName());
        }

        if (shipperModel.getPhone() != null) {
            TextViewEx tv_unlock_trial_phone_number = (TextViewEx) findViewCached(
                    R.id.tv_unlock_trial_phone_number);
            Intrinsics.checkExpressionValueIsNotNull(tv_unlock_trial_phone_number, "tv_unlock_trial_phone_number");
            tv_unlock_trial_phone_number.setText(shipperModel.getPhone());
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Listeners are attached first, so the buttons work even when no model was passed; lookups
        // succeed here because getView already returns the inflated view.
        setupListeners();

        Bundle bundle2 = getArguments();
        ShipperModel shipperModel = null;
        if (bundle2 != null) {
            Serializable serializable = bundle2.getSerializable("SHIPPER_MODEL");
            // The instanceof check also rejects a missing key or a value of another type, leaving
            // shipperModel null so the presenter is not called.
            if (serializable instanceof ShipperModel) {
                shipperModel = (ShipperModel) serializable;
            }
        }
        if (shipperModel != null) {
            presenter.showShipper(shipperModel);
        }
    }

    @Override
    public ShipperPresenter2 createPresenter() {
        return new ShipperPresenter2(this);
    }

    public final void setupListeners() {
        ActionbarDriver actionbarDriver = (ActionbarDriver) findViewCached(R.id.actionbar_driver);
        // Back in the action bar only finishes the host activity, if the fragment is still
        // attached.
        actionbarDriver.setBackListener(new ActionbarDriver.BackListener() {
            @Override
            public final void onBack() {
                Activity activity = getActivity();
                if (activity != null) {
                    activity.finish();
                }
            }
        });


        TextViewEx tv_unlock_trial_hotline = (TextViewEx) findViewCached(
                R.id.tv_unlock_trial_hotline);
        // Binds each text view to one of the inner action classes below; five of them pass a phone
        // number to PhoneHelper.call and the last two forward to the presenter.
        UiExtensionsKt.setOnClickAction(tv_unlock_trial_hotline, new CallHotlineAction());

        TextViewEx tv_unlock_trial_phone_number_da_nang = (TextViewEx) findViewCached(
                R.id.tv_unlock_trial_phone_number_da_nang);
        UiExtensionsKt.setOnClickAction(tv_unlock_trial_phone_number_da_nang, new CallDaNangAction());

        TextViewEx tv_unlock_trial_phone_number_can_tho = (TextViewEx) findViewCached(
                R.id.tv_unlock_trial_phone_number_can_tho);
        UiExtensionsKt.setOnClickAction(tv_unlock_trial_phone_number_can_tho, new CallCanThoAction());

        TextViewEx tv_unlock_trial_phone_number_ha_noi = (TextViewEx) findViewCached(
                R.id.tv_unlock_trial_phone_number_ha_noi);
        UiExtensionsKt.setOnClickAction(tv_unlock_trial_phone_number_ha_noi, new CallHaNoiAction());

        TextViewEx tv_unlock_trial_phone_number_bien_hoa = (TextViewEx) findViewCached(
                R.id.tv_unlock_trial_phone_number_bien_hoa);
        UiExtensionsKt.setOnClickAction(tv_unlock_trial_phone_number_bien_hoa, new CallBienHoaAction());

        TextViewEx tv_unlock_trial_use_app_without_ability = (TextViewEx) findViewCached(
                R.id.tv_unlock_trial_use_app_without_ability);
        UiExtensionsKt.setOnClickAction(tv_unlock_trial_use_app_without_ability, new ContactSupportAction());

        TextViewEx tv_dummy = (TextViewEx) findViewCached(R.id.tv_dummy);
        UiExtensionsKt.setOnClickAction(tv_dummy, new UnlockAction());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the map after the hierarchy is destroyed stops findViewCached from handing out
        // views of the old hierarchy once the view is recreated.
        clearViewCache();
    }

    @Override
    public void clearViewCache() {
        HashMap hashMap = this.viewCache16;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    public View findViewCached(int i) {
        // Returns the cached view if present; otherwise it finds the view under the current root
        // and caches the result. With no root view, before onCreateView or after destruction, it
        // returns null and caches nothing. A null findViewById result is stored as null, so the
        // next call looks it up again.
        if (this.viewCache16 == null) {
            this.viewCache16 = new HashMap();
        }
        View view = (View) this.viewCache16.get(Integer.valueOf(i));
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i);
            this.viewCache16.put(Integer.valueOf(i), view);
        }
        return view;
    }


    /**
     * Entry point for building instances; the marker constructor only delegates to the no-argument
     * one.
     */
    public static final Factory FACTORY = new Factory(null);

    /**
     * Each action class below adapts a no-argument call to Kotlin's Function0: invoke runs run and
     * returns Unit.INSTANCE.
     */
    final class CallHotlineAction extends Lambda implements Function0 {

        public CallHotlineAction() {
            super(0);
        }

        public final void run() {
                if (getActivity() != null) {
                    // Dials a number fixed in code, while the other call actions read theirs from
                    // string resources; skipped when the fragment is detached.
                    PhoneHelper.call(getActivity(), "02800000000");
                }
            }

        @Override
        public Object invoke() {
            run();
            return Unit.INSTANCE;
        }
    }

    final class CallDaNangAction extends Lambda implements Function0 {

        public CallDaNangAction() {
            super(0);
        }

        public final void run() {
            if (getActivity() != null) {

                    // Reads the number from a string resource at click time, so it follows the
                    // current locale's resources.
                    PhoneHelper.call(getActivity(), getString(R.string.activity_driverauth_shipperLockedTrialDesPhoneDaNang));
                }
            }

        @Override
        public Object invoke() {
            run();
            return Unit.INSTANCE;
        }
    }

  final class CallCanThoAction extends Lambda implements Function0 {

     public CallCanThoAction() {
         super(0);
     }

     public final void run() {
            if (getActivity() != null) {
                PhoneHelper.call(getActivity(), getString(R.string.activity_driverauth_shipperLockedTrialDesPhoneCanTho));
            }
        }

     @Override
     public Object invoke() {
         run();
         return Unit.INSTANCE;
     }

  }

  final class CallHaNoiAction extends Lambda implements Function0 {

    public CallHaNoiAction() {
        super(0);
    }

    public final void run() {
            if (getActivity() != null) {
                PhoneHelper.call(getActivity(), getString(R.string.activity_driverauth_shipperLockedTrialDesPhoneHaNoi));
           }
        }

    @Override
    public Object invoke() {
        run();
        return Unit.INSTANCE;
    }
  }

  final class CallBienHoaAction extends Lambda implements Function0 {

        public CallBienHoaAction() {
            super(0);
        }

        public final void run() {
            if (getActivity() != null) {
                PhoneHelper.call(getActivity(),
                        getString(R.string.activity_driverauth_shipperLockedTrialDesPhoneBienHoa));
            }
        }

        @Override
        public Object invoke() {
            run();
            return Unit.INSTANCE;
        }

    }

  final class ContactSupportAction extends Lambda implements Function0 {

    public ContactSupportAction() {
      super(0);
    }

    public final void run() {
      // Goes through the presenter's hideLoading; it does not call this fragment's hideLoading
      // directly.
      presenter.hideLoading();
    }

    @Override
    public Object invoke() {
      run();
      return Unit.INSTANCE;
    }
  }

  final class UnlockAction extends Lambda implements Function0 {

    public UnlockAction() {
      super(0);
    }

    public final void run() {
      // Goes through the presenter's showEmpty rather than this fragment's showEmpty.
      presenter.showEmpty();
    }

    @Override
    public Object invoke() {
      run();
      return Unit.INSTANCE;
    }
  }

    public static final class Factory {
        public Factory() {
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Rejects a null model, then stores it as a Serializable under "SHIPPER_MODEL", the key
         * that onViewCreated reads back.
         */
        public final ShipperTrialFragment newInstance(ShipperModel shipperModel) {
            Intrinsics.checkParameterIsNotNull(shipperModel, "shipperModel");
            ShipperTrialFragment shipperTrialFragment = new ShipperTrialFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable("SHIPPER_MODEL", shipperModel);
            shipperTrialFragment.setArguments(bundle);
            return shipperTrialFragment;
        }

    }
}
