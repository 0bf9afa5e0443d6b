/*
 * Drives the code-entry step of the phone flows. onCreate reads the arguments and gives the
 * normalized phone and country to a PhoneRegisterPresenter, and onCreateView builds the screen
 * from overridable text hooks. onViewCreated loads the app config and, when asked, requests a
 * first code. From onStart to onStop two receivers listen for the code SMS and fill the boxes,
 * whose listener submits a complete code. The presenter answers through the PhoneRegisterView
 * callbacks, which toggle loading, input, errors and the resend countdown, and end in
 * showRegisterError or onFacebookClick.
 */
package unnamed;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.auth.api.phone.SmsRetriever;

import lozi.core.widget.Actionbar;
import lozi.core.widget.CodeInputView;
import lozi.loship_driver.R;
import lozi.ship.model.phone.CountryModel;
import lozi.ship.model.request.RegisterParam;
import lozi.ship.service.MySMSBroadcastReceiver;
import lozi.ship.service.SmsPermissionBroadcastReceiver;

/**
 * One-time code step of the phone login and register flows. Arguments: REGISTER_PARAM (phone,
 * country code, app hash), USER_ID, FACEBOOK_TOKEN, and SEND_CODE to ask for a code on open.
 * While started it listens for the code SMS (SMS Retriever, and SMS_RECEIVED where the app may
 * read SMS) and fills the boxes, which submits a complete code. The text hooks and the two
 * hand-offs (showRegisterError for an account still to complete, onFacebookClick once logged in)
 * are for the screens built on it.
 */
public abstract class BaseRegisterFragment extends BaseFragment2<RegisterPresenterContract> implements PhoneRegisterView,
        View.OnClickListener, Actionbar.CloseListener, CodeInputView.OnInputCodeListener,
        MySMSBroadcastReceiver.SmsRetrieveListener, SmsPermissionBroadcastReceiver.SmsReceivedListener {
    /**
     * Action of the platform broadcast for incoming SMS; it is only delivered to apps holding the
     * SMS receive permission.
     */
    public static final String SMS_RECEIVED_ACTION = "android.provider.Telephony.SMS_RECEIVED";
    /**
     * Permission Play services holds to send the SMS Retriever broadcast.
     */
    public static final String SMS_RETRIEVER_SEND_PERMISSION = "com.google.android.gms.auth.api.phone.permission.SEND";

    public RegisterParam savedRegisterParam;
    /**
     * The account id the flow works on (0 for none yet).
     */
    public int registerSource;
    /**
     * The Facebook token the flow carries ("" for none).
     */
    public String registerExtra;
    public CountryModel country;
    public String appHash = "";
    public boolean sendCodeOnOpen;
    /**
     * Time the screen was created, in epoch milliseconds; onStart ignores a session code stored
     * before this, as it belongs to an older request.
     */
    public long openedAt;

    public Actionbar actionbar;
    public TextView headerText;
    public TextView phoneText;
    public TextView subtitleText;
    public CodeInputView codeInput;
    public TextView errorText;
    public View submitButton;
    public TextView resendButton;
    public View loadingView;
    public CountDownTimer resendTimer;

    public final MySMSBroadcastReceiver smsRetrieverReceiver = new MySMSBroadcastReceiver();
    public final SmsPermissionBroadcastReceiver smsReceiver = new SmsPermissionBroadcastReceiver();
    /**
     * True only between listenForSms and stopListeningForSms, so a stop without a matching
     * registration does not unregister the receivers again.
     */
    public boolean receiversRegistered;

    @Override
    public RegisterPresenterContract createPresenter() {
        return new PhoneRegisterPresenter(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        openedAt = System.currentTimeMillis();
        // Missing arguments read as defaults: empty phone and country code, USER_ID 0, an empty
        // token and SEND_CODE false.
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        savedRegisterParam = (RegisterParam) args.getSerializable("REGISTER_PARAM");
        if (savedRegisterParam == null) {
            savedRegisterParam = new RegisterParam("", "");
        }
        registerSource = args.getInt("USER_ID");
        registerExtra = args.getString("FACEBOOK_TOKEN", "");
        sendCodeOnOpen = args.getBoolean("SEND_CODE");
        country = new CountryModel();
        // An empty country code falls back to the default code string resource, and an empty app
        // hash falls back to the one IntroductionPresenterImpl supplies.
        country.setCountryCode(TextUtils.isEmpty(savedRegisterParam.getCountryCode())
                ? getString(R.string.country_code_default) : savedRegisterParam.getCountryCode());
        appHash = TextUtils.isEmpty(savedRegisterParam.getAppHash())
                ? IntroductionPresenterImpl.getAppHash() : savedRegisterParam.getAppHash();
        // The number goes to the server as digits, however it was typed.
        presenter.setRegisterInfo(DimenUtils.normalizePhone(savedRegisterParam.getPhoneNumber()), country, "");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_verify_code, container, false);
        actionbar = view.findViewById(R.id.actionbar);
        headerText = view.findViewById(R.id.headerText);
        phoneText = view.findViewById(R.id.phoneText);
        subtitleText = view.findViewById(R.id.subtitleText);
        codeInput = view.findViewById(R.id.codeInput);
        errorText = view.findViewById(R.id.errorText);
        submitButton = view.findViewById(R.id.submitButton);
        resendButton = view.findViewById(R.id.resendButton);
        loadingView = view.findViewById(R.id.loadingView);

        actionbar.setTitle(getString(R.string.verify_code_title));
        actionbar.setCloseListener(this);
        String header = getPhoneTextForRegister(savedRegisterParam);
        if (header != null) {
            headerText.setText(header);
        }
        phoneText.setText(getPhoneHint(savedRegisterParam));
        String subtitle = getSubtitle(savedRegisterParam);
        if (subtitle == null) {
            subtitle = getPhoneTextForSubmit(savedRegisterParam);
        }
        subtitleText.setVisibility(subtitle == null ? View.GONE : View.VISIBLE);
        subtitleText.setText(subtitle);

        codeInput.setOnInputCodeListener(this);
        submitButton.setOnClickListener(this);
        resendButton.setOnClickListener(this);
        // Resend stays off until hideConfigLoading starts the countdown or a code request ends.
        resendButton.setEnabled(false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter.loadAppConfig();
        if (sendCodeOnOpen) {
            // Cleared first, so a recreated view, for example after coming back from the back
            // stack, does not request a second code.
            sendCodeOnOpen = false;
            presenter.resendCode(appHash);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        listenForSms();
        // A code that arrived while no screen was listening is used if it came after this one
        // opened.
        AppSessionManager session = AppSessionManager.getInstance();
        // Example: screen opened at t=1000, code stored at t=1500 and boxes still empty, so the
        // code is filled; a code stored at t=900 predates the screen and is skipped.
        if (session.getSmsCode() != null && session.getSmsReceivedTime() >= openedAt
                && codeInput.getCurrentCode().isEmpty()) {
            fillCode(session.getSmsCode());
        }
    }

    @Override
    public void onStop() {
        // Unregistered before super.onStop, so the receivers never outlive the started state.
        stopListeningForSms();
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        // Cancelled here because its ticks write to resendButton, which belongs to the view being
        // destroyed.
        if (resendTimer != null) {
            resendTimer.cancel();
        }
        super.onDestroyView();
    }

    public void listenForSms() {
        Context context = requireContext();
        smsRetrieverReceiver.setListener(this);
        smsReceiver.listener = this;
        IntentFilter retrieverFilter = new IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION);
        IntentFilter smsFilter = new IntentFilter(SMS_RECEIVED_ACTION);
        // From API 33 a receiver must say whether broadcasts from outside the app may reach it;
        // both are exported because their broadcasts come from Play services and the system. The
        // retriever receiver also requires the sender to hold the SEND permission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(smsRetrieverReceiver, retrieverFilter, SMS_RETRIEVER_SEND_PERMISSION, null, Context.RECEIVER_EXPORTED);
            context.registerReceiver(smsReceiver, smsFilter, Context.RECEIVER_EXPORTED);
        } else {
            context.registerReceiver(smsRetrieverReceiver, retrieverFilter, SMS_RETRIEVER_SEND_PERMISSION, null);
            context.registerReceiver(smsReceiver, smsFilter);
        }
        receiversRegistered = true;
        // A failure to start the retriever is only logged, and the SMS_RECEIVED receiver stays
        // registered.
        try {
            // The retriever listens for one code SMS for up to five minutes.
            SmsRetriever.getClient(context).startSmsRetriever();
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    public void stopListeningForSms() {
        if (!receiversRegistered) {
            return;
        }
        // The flag is cleared first; then both receivers are unregistered and their listeners
        // dropped, so a late broadcast no longer reaches this fragment.
        receiversRegistered = false;
        requireContext().unregisterReceiver(smsRetrieverReceiver);
        requireContext().unregisterReceiver(smsReceiver);
        smsRetrieverReceiver.setListener(null);
        smsReceiver.listener = null;
    }

    /**
     * Typing the code into the hidden field fills the boxes; a complete code submits itself.
     */
    public void fillCode(String code) {
        if (codeInput == null || TextUtils.isEmpty(code)) {
            return;
        }
        codeInput.editText.setText(code);
        // Moves the cursor to the end so that further typing continues after the filled code.
        codeInput.editText.setSelection(codeInput.editText.getText().length());
    }

    public void submitCode(String code) {
        // Hides the old error and locks the input and submit button until setInputEnabled(true) is
        // called back.
        errorText.setVisibility(View.GONE);
        setInputEnabled(false);
        presenter.submitVerificationCode(code);
    }

    @Override
    public void onSmsCodeReceived(String code) {
        fillCode(code);
    }

    @Override
    public void onTimeout() {
    }

    @Override
    public void onSmsReceived(String message) {
        // Raw SMS text is used only when it holds a code; other messages are ignored.
        if (DimenUtils.containsOtpCode(message)) {
            fillCode(DimenUtils.extractOtpCode(message));
        }
    }

    @Override
    public void onCodeComplete(String code) {
        submitCode(code);
    }

    @Override
    public void onSubmit() {
        submitCode(codeInput.getCurrentCode());
    }

    @Override
    public void onCodeDeleted(Editable editable) {
        errorText.setVisibility(View.GONE);
        // Deleting a digit also clears the red colour that onRegisterFailed set.
        codeInput.setTextColor(R.color.text_default);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.submitButton) {
            submitCode(codeInput.getCurrentCode());
        } else if (v.getId() == R.id.resendButton) {
            // Disabled at once, so a double tap does not request two codes; onCodeSent or
            // onCodeSendFailed turns it back on.
            resendButton.setEnabled(false);
            presenter.resendCode(appHash);
        }
    }

    @Override
    public void onClose() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    /**
     * Resend is offered once the server's wait has passed.
     */
    public void startResendTimer(int seconds) {
        if (resendTimer != null) {
            resendTimer.cancel();
        }
        // A wait of zero or less offers resend at once.
        if (seconds <= 0) {
            resendButton.setEnabled(true);
            resendButton.setText(getString(R.string.verify_code_resend));
            return;
        }
        resendButton.setEnabled(false);
        // Example: a 30-second wait ticks about once a second; with 29,400 ms left the ceiling
        // shows 30, and onFinish enables the button.
        resendTimer = new CountDownTimer(seconds * 1000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                resendButton.setText(getString(R.string.verify_code_resend_in, (int) Math.ceil(millisUntilFinished / 1000.0)));
            }

            @Override
            public void onFinish() {
                resendButton.setEnabled(true);
                resendButton.setText(getString(R.string.verify_code_resend));
            }
        }.start();
    }

    public void showError(String message) {
        errorText.setVisibility(View.VISIBLE);
        errorText.setText(message);
    }

    @Override
    public void showConfigLoading() {
        resendButton.setEnabled(false);
    }

    @Override
    public void hideConfigLoading() {
        // Once the config has loaded, the countdown starts from the session's resend wait.
        startResendTimer(AppSessionManager.getInstance().getSmsResendWaitingSeconds());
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
    public void setInputEnabled(boolean enabled) {
        codeInput.editText.setEnabled(enabled);
        submitButton.setEnabled(enabled);
    }

    @Override
    public void onRegisterFailed() {
        // Only the code colour changes here; the error text comes from the separate show-error
        // calls.
        codeInput.setTextColor(R.color.red_f7);
    }

    @Override
    public void showWrongCodeError() {
        String error = getErrorText(savedRegisterParam);
        showError(error == null ? getString(R.string.verify_code_wrong) : error);
    }

    @Override
    public void showForbiddenError() {
        showError(getString(R.string.verify_code_forbidden));
    }

    @Override
    public void showInvalidCode() {
        showError(getString(R.string.verify_code_invalid));
    }

    @Override
    public void onMissingAccessToken() {
        showError(getString(R.string.message_error));
    }

    @Override
    public void onLoginSuccess() {
        // The presenter runs its post-login work and then calls onFacebookClick, which subclasses
        // may override.
        presenter.afterLogin(this::onFacebookClick);
    }

    @Override
    public void navigateToUpdateProfile(String phone, String verifyCode, String countryCode, int userId, String token) {
        // Keeps the account id and any country code the server returned, so showRegisterError
        // receives the updated params.
        registerSource = userId;
        if (!TextUtils.isEmpty(countryCode)) {
            savedRegisterParam.setCountryCode(countryCode);
        }
        showRegisterError(savedRegisterParam, verifyCode, token);
    }

    @Override
    public void showAccountUnavailable() {
        showError(getString(R.string.account_unavailable));
    }

    @Override
    public void showMessage(String message) {
        // Empty messages are dropped, not shown as a blank toast.
        if (!TextUtils.isEmpty(message)) {
            showToast(message);
        }
    }

    @Override
    public void onCodeSent() {
        startResendTimer(AppSessionManager.getInstance().getSmsResendWaitingSeconds());
    }

    @Override
    public void onCodeSendFailed() {
        // Resend is offered again at once, so the user can retry the failed request.
        resendButton.setEnabled(true);
        showToast(getString(R.string.message_error));
    }

    /**
     * Header line; null keeps the layout's.
     */
    public String getPhoneTextForRegister(RegisterParam registerParam) {
        return null;
    }

    public String getPhoneTextForVerify(RegisterParam registerParam) {
        String phone = registerParam == null ? "" : DimenUtils.formatPhone(registerParam.getPhoneNumber());
        // The formatted number replaces a literal %s in the string resource instead of going
        // through format arguments; with no params the number is empty.
        return getString(R.string.verify_code_sent_to).replace("%s", phone);
    }

    /**
     * Line naming the number the code went to.
     */
    public String getPhoneHint(RegisterParam registerParam) {
        return getPhoneTextForVerify(registerParam);
    }

    /**
     * Line under the number; null falls back to getPhoneTextForSubmit, and null again hides it.
     */
    public String getSubtitle(RegisterParam registerParam) {
        return null;
    }

    public String getPhoneTextForSubmit(RegisterParam registerParam) {
        return null;
    }

    /**
     * Text for a wrong code; null gives the default one.
     */
    public String getErrorText(RegisterParam registerParam) {
        return null;
    }

    /**
     * The code logged in an account that still has to be completed: by default the name step.
     */
    public void showRegisterError(RegisterParam registerParam, String verifyCode, String token) {
        // Passes the params, the account id, the new token and the token the flow started with to
        // the next step through AuthNavigatorHolder.
        AuthNavigatorHolder.openPhoneVerification(registerParam, registerSource, token, registerExtra);
    }

    /**
     * Logged in: the flow hands token and profile back.
     */
    public void onFacebookClick() {
        AuthNavigatorHolder.finishWithAuthResult();
    }
}
