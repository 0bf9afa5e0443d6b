/*
 * Shows a screen where the user picks a password and confirms it, for either registration or a
 * password reset. onCreate reads the fragment arguments and hands the parameters to the presenter.
 * Text watchers keep the submit button enabled only while both fields match and are at least six
 * characters long. Submitting passes the trimmed confirmation to the presenter, which answers
 * through the view methods: a confirm dialog that calls back into registerPassword or
 * resetPassword, navigation to phone entry or verification, or toasts.
 */
package unnamed;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import lozi.core.widget.Actionbar;
import lozi.loship_driver.R;
import lozi.ship.model.request.RegisterParam;
import lozi.ship.model.request.ResetPasswordParam;

public class CreatePasswordFragment extends BaseFragment2<PasswordPresenter> implements PasswordView,
        TextView.OnEditorActionListener, View.OnKeyListener, View.OnClickListener, Actionbar.CloseListener {
    public TextView headerText;
    public EditText confirmPasswordInput;
    public EditText passwordInput;
    public View submitButton;
    public View togglePasswordButton;
    public View toggleConfirmButton;
    public View secondaryButton;
    public Actionbar actionBar;

    /**
     * Read from the FACEBOOK_TOKEN argument. It stays null when that argument is absent or no
     * register parameter is given.
     */
    public String facebookToken;
    /**
     * Defaults to 0 when the arguments have no register parameter, and is passed on unchanged to
     * phone verification.
     */
    public int userId;

    public boolean isResetPassword = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is used without a null check, so the fragment needs an arguments Bundle.
        // If both keys are present, both branches run.
        if (getArguments().containsKey("RESET_PASSWORD_PARAM")) {
            ResetPasswordParam resetPasswordParam = (ResetPasswordParam) getArguments().getSerializable("RESET_PASSWORD_PARAM");
            presenter.setResetPasswordParam(resetPasswordParam);
            // Set in onCreate, before onCreateView reads it to pick the action bar title.
            isResetPassword = true;
        }
        if (getArguments().containsKey("REGISTER_PARAM")) {
            RegisterParam mRegisterParam = (RegisterParam) getArguments().getSerializable("REGISTER_PARAM");
            userId = getArguments().getInt("USER_ID");

            if (getArguments().containsKey("FACEBOOK_TOKEN")) {
                facebookToken = getArguments().getString("FACEBOOK_TOKEN");
            }
            presenter.setRegisterParam(mRegisterParam, "DaCoTrongParam");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_create_password, null);

        actionBar = (Actionbar) root.findViewById(R.id.actionbar);
        actionBar.setTitle(getResources().getString(isResetPassword ? R.string.reset_password_title : R.string.create_password_title));
        actionBar.setCloseListener(this);

        headerText = (TextView) root.findViewById(R.id.headerText);
        confirmPasswordInput = (EditText) root.findViewById(R.id.confirmPasswordInput);
        passwordInput = (EditText) root.findViewById(R.id.passwordInput);
        submitButton = root.findViewById(R.id.submitButton);
        togglePasswordButton = root.findViewById(R.id.togglePasswordButton);
        toggleConfirmButton = root.findViewById(R.id.toggleConfirmButton);
        secondaryButton = root.findViewById(R.id.secondaryButton);

        confirmPasswordInput.setOnEditorActionListener(this);
        confirmPasswordInput.setOnKeyListener(this);
        submitButton.setOnClickListener(this);
        togglePasswordButton.setOnClickListener(this);
        toggleConfirmButton.setOnClickListener(this);
        secondaryButton.setOnClickListener(this);

        // The button starts disabled, so an empty form cannot be submitted.
        disableSubmit();

        passwordInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Edits to this field can only disable the button. Example: type "abcdef" as the
                // confirmation first, then "abcdef" as the password. The button stays disabled
                // until the confirmation field is edited again.
                if (passwordInput.getText().toString().isEmpty() || passwordInput.getText().toString().length() < 6
                        || !passwordInput.getText().toString().equals(confirmPasswordInput.getText().toString()))
                    disableSubmit();
            }
        });

        confirmPasswordInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Enabling depends on an exact match, with no trim, and the minimum length. It runs
                // only on edits to the confirm field.
                if (!confirmPasswordInput.getText().toString().equals(passwordInput.getText().toString())
                        || passwordInput.getText().toString().length() < 6)
                    disableSubmit();
                else
                    enableSubmit();
            }
        });

        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Focus goes to the password field, while the keyboard is requested against the
        // confirmation field.
        passwordInput.requestFocus();
        FragmentUtils2.showKeyboard(getContext(), confirmPasswordInput);
    }

    @Override
    public void onResume() {
        super.onResume();
        passwordInput.requestFocus();
    }

    @Override
    public boolean onEditorAction(final TextView view, int actionId, KeyEvent event) {
        // The enabled check ignores trimming. "abcdef " in both fields passes (length 7, equal),
        // and "abcdef" is what gets submitted.
        if (actionId == EditorInfo.IME_ACTION_DONE && submitButton.isEnabled()) {
            presenter.submitPassword(confirmPasswordInput.getText().toString().trim());
        }
        // Returning false lets the keyboard's default Done handling continue after the submit.
        return false;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only the key-down event of Back finishes the activity and is consumed. The matching
        // key-up and all other keys pass through.
        if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_BACK)) {
            getActivity().finish();
            return true;
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.togglePasswordButton) {
            // The button's selected state records whether the text is currently visible.
            boolean target = !togglePasswordButton.isSelected();
            if (target)
                passwordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            else
                passwordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            // Changing the input type can move the cursor, so it is put back at the end of the
            // text.
            passwordInput.setSelection(passwordInput.getText().toString().length());
            togglePasswordButton.setSelected(target);
        } else if (v.getId() == R.id.toggleConfirmButton) {
            boolean target = !toggleConfirmButton.isSelected();
            if (target)
                confirmPasswordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            else
                confirmPasswordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            confirmPasswordInput.setSelection(confirmPasswordInput.getText().toString().length());
            toggleConfirmButton.setSelected(target);
        } else if (v.getId() == R.id.submitButton) {
            presenter.submitPassword(confirmPasswordInput.getText().toString().trim());
        }
    }

    public void enableSubmit() {
        // Selected mirrors enabled so the button's look follows its state.
        submitButton.setSelected(true);
        submitButton.setEnabled(true);
    }

    public void disableSubmit() {
        submitButton.setSelected(false);
        submitButton.setEnabled(false);
    }

    @Override
    public void highlightHeader() {
        headerText.setTextColor(getResources().getColor(R.color.red_f7));
    }

    @Override
    public void showPhoneVerification(RegisterParam registerParam) {
        // The session token comes from the parameter the presenter returns, while userId and the
        // token field come from the fragment arguments.
        AuthNavigatorHolder.openPhoneVerification(registerParam, userId, registerParam.getSessionToken(), facebookToken);
    }

    @Override
    public void onClose() {
        getActivity().finish();
    }

    @Override
    public void confirmRegisterPassword(final String password) {
        // The password travels to the dialog in its arguments under "PASSWORD". The presenter is
        // called only when the user confirms, so dismissing the dialog sends nothing.
        ConfirmDialog2 confirmDialog = new ConfirmDialog2();
        Bundle params = new Bundle();
        params.putString("PASSWORD", password);
        confirmDialog.setArguments(params);
        confirmDialog.setOnConfirmListener(() -> submitRegisterPassword(password));
        confirmDialog.show(getChildFragmentManager(), ConfirmDialog2.class.toString());
    }

    @Override
    public void confirmResetPassword(final String password) {
        ConfirmDialog2 confirmDialog = new ConfirmDialog2();
        Bundle params = new Bundle();
        params.putString("PASSWORD", password);
        confirmDialog.setArguments(params);
        confirmDialog.setOnConfirmListener(() -> submitResetPassword(password));
        confirmDialog.show(getChildFragmentManager(), ConfirmDialog2.class.toString());
    }

    private void submitRegisterPassword(String password) {
        presenter.registerPassword(password);
    }

    private void submitResetPassword(String password) {
        presenter.resetPassword(password);
    }

    @Override
    public void showEnterPhone(String phoneNumber) {
        showToast(getString(R.string.phone_required));
        AuthNavigatorHolder.openEnterPhone(phoneNumber);
    }

    @Override
    public void showRequestFailed() {
        showToast(getString(R.string.request_failed));
    }

    @Override
    public void showPasswordInvalid() {
        showToast(getString(R.string.password_invalid));
    }

    @Override
    public PasswordPresenter createPresenter() {
        return new PasswordPresenterImpl(this);
    }
}
