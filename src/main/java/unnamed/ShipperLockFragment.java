/*
 * The screen shown to a locked shipper. It reads the ShipperModel from its arguments into the
 * presenter, wires the unlock, fine and call-support buttons to presenter actions, and implements
 * the view callbacks the presenter drives: the countdown, the profile, the fine reason, and
 * navigation to the fine, main or introduction screens. Views are looked up through a per-fragment
 * id cache that is cleared when the view is destroyed. Any lookup made while no view exists
 * returns null.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import java.io.Serializable;
import java.util.HashMap;

import lozi.loship_driver.R;
import lozi.loship_driver.model.FineRequest;
import lozi.loship_driver.model.ShipperModel;
import lozi.loship_driver.screens.driverauth.lock.lock_fine.LockFineActivity;
import lozi.loship_driver.screens.intro.activity.IntroductionActivity;
import lozi.loship_driver.screens.main.activity.MainActivity;
import lozi.loship_driver.widget.TextViewEx;
import androidx.core.app.ActivityCompat;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ShipperLockFragment extends BaseMvpFragment<ShipperLockPresenter> implements ShipperLockView {
    /**
     * Lazily created map from view id to found view. findCachedViewById fills it and
     * clearViewCache empties it.
     */
    public HashMap viewCache24;

    /**
     * newInstance on this holder puts the model under SHIPPER_MODEL, the key onViewCreated reads
     * back.
     */
    public static final ShipperLockFragment.Companion companion = new ShipperLockFragment.Companion(null);

    @Override
    public ShipperLockPresenterImpl createPresenter() {
        // This fragment is passed in as the presenter's view.
        return new ShipperLockPresenterImpl(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        // With attachToRoot false, the container only supplies layout params; the fragment system
        // adds the view itself.
        return inflater.inflate(R.layout.fragment_shipper_lock, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = this.getArguments();
        // Missing arguments, a missing key or a value of another type all leave model null. In
        // that case the presenter is given no model at all.
        Serializable argument = arguments != null ? arguments.getSerializable("SHIPPER_MODEL") : null;
        ShipperModel model = argument instanceof ShipperModel ? (ShipperModel) argument : null;
        if (model != null) {
            this.presenter.setShipperModel(model);
        }

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Each button handler is a Kotlin Function0 whose invoke runs one presenter action and
        // returns the unit value. They are attached here because the view already exists, which
        // findCachedViewById needs.
        final class UnlockAction extends Lambda implements Function0 {
            public UnlockAction() {
                super(0);
            }

            @Override
            public Object invoke() {
                this.perform();
                return UnitValue.INSTANCE;
            }

            public final void perform() {
                ShipperLockFragment.presenterOf(ShipperLockFragment.this).onUnlockRequested();
            }
        }
        // If the lookup finds nothing, null is passed on to setOnClickAction.
        UiExtensionsKt.setOnClickAction((TextViewEx) this.findCachedViewById(R.id.unlockButton), new UnlockAction());
        final class FineAction extends Lambda implements Function0 {
            public FineAction() {
                super(0);
            }

            @Override
            public Object invoke() {
                this.perform();
                return UnitValue.INSTANCE;
            }

            public final void perform() {
                ShipperLockFragment.presenterOf(ShipperLockFragment.this).onFineRequested();
            }
        }
        UiExtensionsKt.setOnClickAction((TextViewEx) this.findCachedViewById(R.id.fineButton), new FineAction());
        final class CallSupportAction extends Lambda implements Function0 {
            public CallSupportAction() {
                super(0);
            }

            @Override
            public Object invoke() {
                this.perform();
                return UnitValue.INSTANCE;
            }

            public final void perform() {
                ShipperLockFragment.presenterOf(ShipperLockFragment.this).onCallSupport();
            }
        }
        UiExtensionsKt.setOnClickAction((TextViewEx) this.findCachedViewById(R.id.callSupportButton), new CallSupportAction());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1234 retries the unlock. The request code is not checked, so any child
        // activity returning 1234 triggers it, including the fine screen started with request code
        // 1444.
        if (resultCode == 1234) {
            this.presenter.onUnlockRequested();
        }

    }

    @Override
    public void showCountDown(String time) {
        Intrinsics.checkParameterIsNotNull(time, "time");
        // Shows the countdown container and writes the time string as given. hideCountDown only
        // hides the container and leaves the last text in place.
        LinearLayout countDownView = (LinearLayout) this.findCachedViewById(R.id.viewCountDownOpenLock);
        Intrinsics.checkExpressionValueIsNotNull(countDownView, "viewCountDownOpenLock");
        UiExtensionsKt.show(countDownView);
        TextView timeView = (TextViewEx) this.findCachedViewById(R.id.tvTime);
        Intrinsics.checkExpressionValueIsNotNull(timeView, "tvTime");
        timeView.setText(time);
    }

    @Override
    public void hideCountDown() {
        LinearLayout countDownView = (LinearLayout) this.findCachedViewById(R.id.viewCountDownOpenLock);
        Intrinsics.checkExpressionValueIsNotNull(countDownView, "viewCountDownOpenLock");
        UiExtensionsKt.hide(countDownView);
    }

    @Override
    public void showProfile(ShipperModel profile) {
        Intrinsics.checkParameterIsNotNull(profile, "profile");
        // The name and phone are copied straight from the profile into their text views.
        TextView nameView = (TextViewEx) this.findCachedViewById(R.id.tv_unlock_full_name);
        Intrinsics.checkExpressionValueIsNotNull(nameView, "tv_unlock_full_name");
        nameView.setText(profile.getName());
        TextView phoneView = (TextViewEx) this.findCachedViewById(R.id.tv_unlock_phone_number);
        Intrinsics.checkExpressionValueIsNotNull(phoneView, "tv_unlock_phone_number");
        phoneView.setText(profile.getPhone());
    }

    @Override
    public void showFine(FineRequest fineRequest) {
        LinearLayout fineView = (LinearLayout) this.findCachedViewById(R.id.viewFine);
        Intrinsics.checkExpressionValueIsNotNull(fineView, "viewFine");
        UiExtensionsKt.show(fineView);
        TextView noteView = (TextViewEx) this.findCachedViewById(R.id.contentNote);
        Intrinsics.checkExpressionValueIsNotNull(noteView, "contentNote");
        Object[] formatArgs = new Object[1];
        String note;
        // The assignment inside the condition reads the note only when fineRequest is non-null.
        // For example, a request whose note is null shows reason_lock with "" substituted.
        if (fineRequest == null || (note = fineRequest.getNote()) == null) {
            note = "";
        }
        formatArgs[0] = note;
        noteView.setText(this.getString(R.string.reason_lock, formatArgs));
    }

    @Override
    public void hideFineView() {
        LinearLayout fineView = (LinearLayout) this.findCachedViewById(R.id.viewFine);
        Intrinsics.checkExpressionValueIsNotNull(fineView, "viewFine");
        UiExtensionsKt.hide(fineView);
    }

    @Override
    public void openLockFineScreen(ShipperModel shipperModel) {
        Intrinsics.checkParameterIsNotNull(shipperModel, "shipperModel");
        FragmentActivity activity = this.getActivity();
        Intent intent;
        if (activity != null) {
            LockFineActivity.Launcher launcher = LockFineActivity.launcher;
            Intrinsics.checkExpressionValueIsNotNull(activity, "it");
            // LockFineActivity's launcher builds the intent carrying the shipper model.
            intent = launcher.createIntent(activity, shipperModel);
        } else {
            intent = null;
        }
        this.startActivityForResult(intent, 1444);
    }

    @Override
    public void showNotSupportedError() {
        String message = this.getString(R.string.error_not_support_without_code);
        Intrinsics.checkExpressionValueIsNotNull(message, "getString(R.string.error_not_support_without_code)");
        this.showToast(message);
    }

    @Override
    public void openMainAndFinish() {
        // getActivity is read again before finish. Each step is skipped when the fragment is
        // detached.
        Activity activity = this.getActivity();
        if (activity != null) {
            activity.startActivity(MainActivity.createIntent(this.getContext()));
        }

        Activity hostActivity = this.getActivity();
        if (hostActivity != null) {
            hostActivity.finish();
        }

    }

    @Override
    public void returnToIntroduction() {
        // finishAffinity closes this activity and the ones below it in the task that share its
        // affinity. ActivityCompat covers versions before API 16.
        if (Build.VERSION.SDK_INT >= 16) {
            Activity activity = this.getActivity();
            if (activity != null) {
                activity.finishAffinity();
            }
        } else {
            FragmentActivity activity = this.getActivity();
            if (activity != null) {
                ActivityCompat.finishAffinity(activity);
            }
        }

        this.startActivity(IntroductionActivity.createIntent(this.getActivity()));
        Activity hostActivity = this.getActivity();
        if (hostActivity != null) {
            hostActivity.finish();
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The cached views belong to the destroyed hierarchy. Clearing the cache stops them being
        // returned once a new view is created.
        this.clearViewCache();
    }

    @Override
    public void clearViewCache() {
        HashMap cache = this.viewCache24;
        if (cache != null) {
            cache.clear();
        }

    }

    /**
     * Returns the cached view, or finds it under getView and caches it. With no root view it
     * returns null without caching, so a later call can still find it. A failed findViewById
     * caches null, which the next call treats as a miss and looks up again.
     */
    public View findCachedViewById(int viewId) {
        if (this.viewCache24 == null) {
            this.viewCache24 = new HashMap();
        }

        // The int id is boxed into an Integer key.
        View view = (View) this.viewCache24.get(viewId);
        if (view == null) {
            View rootView = this.getView();
            if (rootView == null) {
                return null;
            }
            view = rootView.findViewById(viewId);
            this.viewCache24.put(viewId, view);
        }
        return view;
    }

    /**
     * Static accessor the local action classes use to reach this fragment's presenter.
     */
    public static final ShipperLockPresenter presenterOf(ShipperLockFragment fragment) {
        return fragment.presenter;
    }

    public static final class Companion {
        public Companion() {
        }

        /**
         * Stores the model as a Serializable under SHIPPER_MODEL, the key onViewCreated reads.
         */
        public final ShipperLockFragment newInstance(ShipperModel shipperModel) {
            Intrinsics.checkParameterIsNotNull(shipperModel, "shipperModel");
            ShipperLockFragment fragment = new ShipperLockFragment();
            Bundle arguments = new Bundle();
            arguments.putSerializable("SHIPPER_MODEL", shipperModel);
            fragment.setArguments(arguments);
            return fragment;
        }

        /**
         * Takes an ignored marker argument; the static companion field is built through it with
         * null.
         */
        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
