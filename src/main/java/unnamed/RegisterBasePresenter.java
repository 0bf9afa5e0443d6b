/*
 * Drives the code check step as an abstract fragment. onCreate reads the RegisterParam and
 * optional AuthType and hands the param to the presenter; onStart asks for a code once; a complete
 * or submitted code goes to verifyCode. The presenter answers through the VerifyCodeView
 * callbacks, which switch the loading view, the error text and the resend button. onCodeVerified
 * then opens the register form or calls the subclass's navigateToResetPassword. Subclasses supply
 * the three texts and the reset navigation.
 */
package unnamed;

import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import lozi.core.widget.Actionbar;
import lozi.core.widget.CodeInputView;
import lozi.loship_driver.R;
import lozi.ship.model.request.RegisterParam;

/**
 * Code check screen of the register and reset-password flows (RegisterVerifyFragment). Arguments:
 * REGISTER_PARAM and, optionally, VERIFY_TYPE (an AuthType; Register by default). The code is
 * asked for when the screen first starts; a right code leads to the password step of a new
 * account (Register) or to the reset of the password (any other type).
 */
public abstract class RegisterBasePresenter extends BaseFragment2<VerifyCodePresenter> implements VerifyCodeView,
        View.OnClickListener, Actionbar.CloseListener, CodeInputView.OnInputCodeListener {
    public RegisterParam registerParam;
    /**
     * Stays Register unless the arguments hold a VERIFY_TYPE key; onCodeVerified treats every
     * other type as a password reset.
     */
    public AuthType verifyType = AuthType.Register;
    public VerifyCodePresenter verifyPresenter;
    public String appHash = "";
    /**
     * Set on the first onStart, so coming back to the screen sends no new code; after that, only
     * the resend button asks again.
     */
    public boolean codeRequested;

    public Actionbar toolbar;
    public TextView descriptionText;
    public TextView hintText;
    public TextView otpText;
    public CodeInputView codeInput;
    public TextView errorText;
    public View submitButton;
    public View resendButton;
    public View loadingView;

    public abstract String getPhoneHintText(RegisterParam param);

    /**
     * Description of the step; may set the toolbar title.
     */
    public abstract String getPhoneErrorMessage(RegisterParam param);

    public abstract String getOtpMessage(RegisterParam param);

    public abstract void navigateToResetPassword(RegisterParam param, String token, String updatePhone);

    @Override
    public VerifyCodePresenter createPresenter() {
        return new VerifyCodePresenterImpl(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Missing arguments are read as an empty Bundle, so registerParam is then null instead of
        // the lookup throwing.
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        registerParam = (RegisterParam) args.getSerializable("REGISTER_PARAM");
        if (args.containsKey("VERIFY_TYPE")) {
            verifyType = (AuthType) args.getSerializable("VERIFY_TYPE");
        }
        // Keeps the inherited presenter under this name and gives it the param before onStart's
        // sendCode runs.
        verifyPresenter = presenter;
        verifyPresenter.setRegisterParam(registerParam);
        // The same app hash goes with every sendCode and verifyCode call.
        appHash = IntroductionPresenterImpl.getAppHash();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_verify_code, container, false);
        toolbar = view.findViewById(R.id.actionbar);
        descriptionText = view.findViewById(R.id.headerText);
        hintText = view.findViewById(R.id.phoneText);
        otpText = view.findViewById(R.id.subtitleText);
        codeInput = view.findViewById(R.id.codeInput);
        errorText = view.findViewById(R.id.errorText);
        submitButton = view.findViewById(R.id.submitButton);
        resendButton = view.findViewById(R.id.resendButton);
        loadingView = view.findViewById(R.id.loadingView);

        toolbar.setCloseListener(this);
        // Called once the toolbar field is set, so a subclass may set the title while building the
        // description.
        descriptionText.setText(getPhoneErrorMessage(registerParam));
        hintText.setText(getPhoneHintText(registerParam));
        otpText.setText(getOtpMessage(registerParam));
        codeInput.setOnInputCodeListener(this);
        submitButton.setOnClickListener(this);
        resendButton.setOnClickListener(this);
        return view;
    }

    /**
     * The first start asks for the code, once the subclass has handed over the verify type.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (!codeRequested) {
            codeRequested = true;
            verifyPresenter.sendCode(appHash);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.submitButton) {
            onSubmit();
        } else if (v.getId() == R.id.resendButton) {
            // Stays disabled until onCodeSent or showRequestFailed enables it, so a second resend
            // can't start while one is pending.
            resendButton.setEnabled(false);
            verifyPresenter.sendCode(appHash);
        }
    }

    @Override
    public void onClose() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void onCodeComplete(String code) {
        // The old error is hidden first, so an error that appears belongs to this attempt.
        errorText.setVisibility(View.GONE);
        verifyPresenter.verifyCode(code, appHash);
    }

    @Override
    public void onSubmit() {
        // Sends whatever has been typed, complete or not, through the same path as a finished
        // code.
        onCodeComplete(codeInput.getCurrentCode());
    }

    @Override
    public void onCodeDeleted(Editable editable) {
        // Editing only clears the error; the code is checked again when it is complete or
        // submitted.
        errorText.setVisibility(View.GONE);
    }

    @Override
    public void showLoading() {
        loadingView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        loadingView.setVisibility(View.GONE);
    }

    @Override
    public void onCodeSent() {
        resendButton.setEnabled(true);
    }

    @Override
    public void showCodeError() {
        errorText.setVisibility(View.VISIBLE);
        errorText.setText(getString(R.string.verify_code_wrong));
    }

    @Override
    public void showRequestFailed() {
        // A failed request re-enables resend so the driver can ask again, and shows the generic
        // error.
        resendButton.setEnabled(true);
        errorText.setVisibility(View.VISIBLE);
        errorText.setText(getString(R.string.message_error));
    }

    @Override
    public void onCodeVerified(String sessionToken) {
        // Register opens the account form with the session token; any other AuthType goes to the
        // subclass's reset step with the param's phone number.
        if (verifyType == AuthType.Register) {
            AuthNavigatorHolder.openRegisterForm(registerParam, 0, sessionToken, "");
        } else {
            navigateToResetPassword(registerParam, sessionToken, registerParam.getPhoneNumber());
        }
    }
}
