/*
 * Screen with phone-number and password fields that asks the presenter to validate them on every
 * edit. It shows the presenter's outcomes as text in a warning label, as a submit button that
 * turns on or off, as navigation to a registration screen, or as a phone-change dialog. Views are
 * looked up through a lazy id-to-view cache that is cleared when the view is destroyed, and
 * warnings build up in warningText until finishView resets them.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import java.util.Arrays;
import java.util.HashMap;

import lozi.loship_driver.R;
import lozi.loship_driver.model.request.RegisterParam;
import lozi.loship_driver.widget.EditTextEx;
import lozi.loship_driver.widget.TextViewEx;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

public final class VerifyPasswordFragment extends BaseMvpFragment<ProfileUpdateContract> implements RegisterView2 {
    /**
     * Maps boxed view ids to views found under getView(); it is created on first use by
     * getCachedView.
     */
    public HashMap viewCache;
    /**
     * Accumulated warning text, one message per line; appendWarning appends to it and finishView
     * empties it.
     */
    public String warningText = "";

    /**
     * Click action for the eye icon that switches the password field between the two input types.
     */
    static final class TogglePasswordVisibility extends LambdaBase implements Function0 {
        final VerifyPasswordFragment fragment;

        @Override
        public Object invoke() {
            toggle();
            return UnitValue.INSTANCE;
        }

        TogglePasswordVisibility(VerifyPasswordFragment verifyPasswordFragment) {
            super(0);
            this.fragment = verifyPasswordFragment;
        }

        public final void toggle() {
            // The icon's selected state records which mode is active; after either branch the
            // cursor is moved to the end of the current text.
            if (this.fragment.getCachedView(R.id.icShowPassword).isSelected()) {
                this.fragment.getCachedView(R.id.icShowPassword).setSelected(false);
                // visible password
                ((EditTextEx) this.fragment.getCachedView(R.id.edtPassword)).setInputType(144);
                ((ImageView) this.fragment.getCachedView(R.id.icShowPassword)).setImageResource(R.drawable.ic_eye);
            } else {
                this.fragment.getCachedView(R.id.icShowPassword).setSelected(true);
                ((ImageView) this.fragment.getCachedView(R.id.icShowPassword)).setImageResource(R.drawable.ic_eye);
                // hidden password text
                ((EditTextEx) this.fragment.getCachedView(R.id.edtPassword)).setInputType(129);
            }
            ((EditTextEx) this.fragment.getCachedView(R.id.edtPassword)).setSelection(((EditTextEx) this.fragment.getCachedView(R.id.edtPassword)).getText().toString().length());
        }
    }

    /**
     * Submit click action, installed by refresh.
     */
    static final class SubmitPasswordClick extends LambdaBase implements Function0 {
        final VerifyPasswordFragment fragment;

        @Override
        public Object invoke() {
            submit();
            return UnitValue.INSTANCE;
        }

        SubmitPasswordClick(VerifyPasswordFragment verifyPasswordFragment) {
            super(0);
            this.fragment = verifyPasswordFragment;
        }

        /**
         * Shows the loading overlay and hides the keyboard before sending the phone number and
         * password text to the presenter's updatePhoneNumber.
         */
        public final void submit() {
            ConstraintLayout constraintLayout = (ConstraintLayout) this.fragment.getCachedView(R.id.viewLoading);
            Intrinsics.checkExpressionValueIsNotNull(constraintLayout, "viewLoading");
            UiExtensionsKt.show(constraintLayout);
            FragmentUtils2.hideKeyboard(this.fragment.getContext(), this.fragment.getView());
            VerifyPasswordFragment.getPresenter(this.fragment).updatePhoneNumber(((EditTextEx) this.fragment.getCachedView(R.id.edtPhoneNumber)).getText().toString(), ((EditTextEx) this.fragment.getCachedView(R.id.edtPassword)).getText().toString());
        }
    }

    /**
     * Hides the loading overlay, empties warningText and hides the warning label, so the next
     * appendWarning starts with a fresh list.
     */
    @Override
    public void finishView() {
        ConstraintLayout constraintLayout = (ConstraintLayout) getCachedView(R.id.viewLoading);
        Intrinsics.checkExpressionValueIsNotNull(constraintLayout, "viewLoading");
        UiExtensionsKt.hide(constraintLayout);
        this.warningText = "";
        TextViewEx textViewEx = (TextViewEx) getCachedView(R.id.tvWarning);
        Intrinsics.checkExpressionValueIsNotNull(textViewEx, "tvWarning");
        UiExtensionsKt.hide(textViewEx);
    }

    /**
     * Each of these presenter callbacks adds the warning string shown in its body through
     * appendWarning, whatever the method name is.
     */
    @Override
    public void goBack() {
        String string = getString(R.string.error_pass_is_wrong);
        Intrinsics.checkExpressionValueIsNotNull(string, "getString(R.string.error_pass_is_wrong)");
        appendWarning(string);
    }

    @Override
    public void hideLoading() {
        String string = getString(R.string.error_phone_number_is_existed);
        Intrinsics.checkExpressionValueIsNotNull(string, "getString(R.string.error_phone_number_is_existed)");
        appendWarning(string);
    }

    /**
     * Turns submit off: a gray background and the shared NoOpAction, so taps do nothing.
     */
    @Override
    public void hideProgress() {
        getCachedView(R.id.btnSubmit).setBackgroundResource(R.drawable.sl_gray_radius);
        UiExtensionsKt.setOnClickAction((TextViewEx) getCachedView(R.id.btnSubmit), NoOpAction.INSTANCE);
    }

    @Override
    public void onRegisterSuccess() {
        String string = getString(R.string.error_request_invalid);
        Intrinsics.checkExpressionValueIsNotNull(string, "getString(R.string.error_request_invalid)");
        appendWarning(string);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(layoutInflater, "inflater");
        return layoutInflater.inflate(R.layout.fragment_verify_password, viewGroup, false);
    }

    /**
     * Validates once at start so the button state matches any text already present, then
     * re-validates on every edit to either field.
     */
    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        TextChangeWatcher textChangeWatcher = new TextChangeWatcher(0L, 1, null);
        TextChangeWatcher textChangeWatcher2 = new TextChangeWatcher(0L, 1, null);
        getPresenter(this).validateCredentials(((EditTextEx) getCachedView(R.id.edtPhoneNumber)).getText().toString(), ((EditTextEx) getCachedView(R.id.edtPassword)).getText().toString());
        // Merges the two watchers so a change in either field re-reads both fields and
        // re-validates them. The subscription goes to addDisposable so it does not outlive the
        // fragment.
        Disposable disposable = textChangeWatcher.queryChar().mergeWith(textChangeWatcher2.queryChar()).compose(SchedulerProvider2.applySchedulers()).subscribe(new Consumer<String>() {
            @Override
            public final void accept(String s) {
                getPresenter(VerifyPasswordFragment.this).validateCredentials(((EditTextEx) getCachedView(R.id.edtPhoneNumber)).getText().toString(), ((EditTextEx) getCachedView(R.id.edtPassword)).getText().toString());
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(disposable, "watcherPassword.queryCha\u2026ring())\n                }");
        addDisposable(disposable);
        ((EditTextEx) getCachedView(R.id.edtPassword)).addTextChangedListener(textChangeWatcher);
        ((EditTextEx) getCachedView(R.id.edtPhoneNumber)).addTextChangedListener(textChangeWatcher2);
        // The icon starts selected, which TogglePasswordVisibility reads as hidden mode, so the
        // first tap reveals the password.
        int showPasswordId = R.id.icShowPassword;
        ((ImageView) getCachedView(showPasswordId)).setSelected(true);
        UiExtensionsKt.setOnClickAction((ImageView) getCachedView(showPasswordId), new TogglePasswordVisibility(this));
    }

    @Override
    public ProfileUpdateContract createPresenter() {
        return new ProfileUpdatePresenter(this);
    }

    @Override
    public void onBackPressed() {
        String string = getString(R.string.error_user_not_found);
        Intrinsics.checkExpressionValueIsNotNull(string, "getString(R.string.error_user_not_found)");
        appendWarning(string);
    }

    /**
     * Clearing the cache after the view is destroyed stops getCachedView from returning views of
     * the old hierarchy when the view is recreated.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    /**
     * Turns submit on: a red background, and taps run SubmitPasswordClick.
     */
    @Override
    public void refresh() {
        getCachedView(R.id.btnSubmit).setBackgroundResource(R.drawable.sl_red_radius);
        UiExtensionsKt.setOnClickAction((TextViewEx) getCachedView(R.id.btnSubmit), new SubmitPasswordClick(this));
    }

    @Override
    public void showContent() {
        String string = getString(R.string.error_phone_number_is_invalid);
        Intrinsics.checkExpressionValueIsNotNull(string, "getString(R.string.error_phone_number_is_invalid)");
        appendWarning(string);
    }

    @Override
    public void showEmpty() {
        String string = getString(R.string.error_only_for_phone_based_user);
        Intrinsics.checkExpressionValueIsNotNull(string, "getString(R.string.error\u2026nly_for_phone_based_user)");
        appendWarning(string);
    }

    /**
     * Puts the decimal code into the error_not_support format string; for example, code 500 fills
     * its placeholder with "500".
     */
    @Override
    public void showErrorRes(int code) {
        StringCompanionObject stringCompanionObject = StringCompanionObject.INSTANCE;
        String string = getString(R.string.error_not_support);
        Intrinsics.checkExpressionValueIsNotNull(string, "getString(R.string.error_not_support)");
        Object[] objArr = new Object[]{String.valueOf(code)};
        String format = String.format(string, Arrays.copyOf(objArr, objArr.length));
        Intrinsics.checkExpressionValueIsNotNull(format, "java.lang.String.format(format, *args)");
        appendWarning(format);
    }

    @Override
    public void showLoading() {
        String string = getString(R.string.error_not_support_without_code);
        Intrinsics.checkExpressionValueIsNotNull(string, "getString(R.string.error_not_support_without_code)");
        appendWarning(string);
    }

    /**
     * Replaces the container contents with a RegisterFragment built from the param; nothing
     * happens if the fragment is not attached to an activity.
     */
    @Override
    public void showRegisterResult(RegisterParam registerParam) {
        Intrinsics.checkParameterIsNotNull(registerParam, "param");
        FragmentActivity activity = getActivity();
        if (activity != null) {
            FragmentNavigator.replaceFragment(activity.getSupportFragmentManager(), RegisterFragment.Companion.newInstance(registerParam), R.id.container);
        }
    }

    /**
     * Shows the phone-change dialog when phoneNumber is non-null and an activity is present, then
     * returns early. A null phoneNumber or a missing activity falls through to the failure
     * warning.
     */
    @Override
    public void showToast3(String phoneNumber) {
        if (phoneNumber != null) {
            FragmentActivity activity = getActivity();
            UnitValue result;
            if (activity != null) {
                PhoneChangeDialog dialog = PhoneChangeDialog.newInstance(phoneNumber);
                // The dismiss listener clears the dialog's own view cache when it closes.
                dialog.setDismissListener(new DialogDismissListener(dialog));
                Intrinsics.checkExpressionValueIsNotNull(activity, "it");
                dialog.show(activity.getSupportFragmentManager(), "");
                result = UnitValue.INSTANCE;
            } else {
                result = null;
            }
            if (result != null) {
                return;
            }
        }
        String string = getString(R.string.warning_description_change_phone_number_fail);
        Intrinsics.checkExpressionValueIsNotNull(string, "getString(R.string.warni\u2026change_phone_number_fail)");
        appendWarning(string);
        UnitValue result = UnitValue.INSTANCE;
    }

    /**
     * Shows the label and appends the message plus a newline, so after "A" and then "B" the text
     * reads "A\nB\n".
     */
    public final void appendWarning(String str) {
        int tvWarning = R.id.tvWarning;
        TextViewEx textViewEx = (TextViewEx) getCachedView(tvWarning);
        Intrinsics.checkExpressionValueIsNotNull(textViewEx, "tvWarning");
        UiExtensionsKt.show(textViewEx);
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(this.warningText);
        stringBuilder.append(str);
        stringBuilder.append("\n");
        this.warningText = stringBuilder.toString();
        TextView textView = (TextViewEx) getCachedView(tvWarning);
        Intrinsics.checkExpressionValueIsNotNull(textView, "tvWarning");
        textView.setText(this.warningText);
    }

    /**
     * Static accessor that lets the nested click actions and the subscriber reach the presenter.
     */
    public static final ProfileUpdateContract getPresenter(VerifyPasswordFragment verifyPasswordFragment) {
        return verifyPasswordFragment.presenter;
    }

    @Override
    public void clearViewCache() {
        HashMap viewCache = this.viewCache;
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    /**
     * Returns null when the fragment has no view yet, without caching anything. A null result of
     * findViewById is stored, but it is looked up again on the next call because a null entry
     * counts as a miss.
     */
    public View getCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = (View) viewCache.get(id);
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }
}
