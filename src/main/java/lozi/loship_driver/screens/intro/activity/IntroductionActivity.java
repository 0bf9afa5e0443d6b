/*
 * Phone-number sign-in screen. onCreate gives the presenter a country with code "84" and starts it
 * loading, then binds views, wires listeners and shows the country code. The phone field's
 * validity callbacks enable or disable the done button. Done, or the keyboard's done action, sends
 * the phone and an empty password to presenter.loginWithPhone. The presenter replies with
 * openLoginPhone or openRegisterPhone, which start LoginPhoneActivity for a result; on success the
 * token and profile are saved, the API client gets the token, and MainActivity is started.
 */
package lozi.loship_driver.screens.intro.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;

import lozi.loship_driver.R;
import lozi.loship_driver.common.activity.BaseActivityMVP;
import lozi.loship_driver.model.ProfileModel;
import lozi.loship_driver.policy.PolicyActivity;
import lozi.loship_driver.screens.main.activity.MainActivity;
import lozi.loship_driver.widget.PhoneSupportEditText;
import lozi.ship.model.phone.CountryModel;
import lozi.ship.screen.auth.phone.LoginPhoneActivity;

import unnamed.ApiClient;
import unnamed.AppResources2;
import unnamed.AuthType;
import unnamed.CountryAdapter;
import unnamed.FragmentUtils2;
import unnamed.IntroductionPresenter;
import unnamed.IntroductionPresenterImpl;
import unnamed.IntroductionView;
import unnamed.LoshipPreferences;

public class IntroductionActivity extends BaseActivityMVP<IntroductionPresenter> implements
        View.OnClickListener, View.OnKeyListener, TextView.OnEditorActionListener,
        PhoneSupportEditText.PhoneValidateListener, IntroductionView {


    /**
     * Plain intent with no extras; nothing needs to be passed in.
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, IntroductionActivity.class);
    }

    public TextView countryCodeText;
    public PhoneSupportEditText phoneEditText;
    public TextView noticeText;
    public View doneButton;
    public View phoneCodeLayout;
    public CountryAdapter countryAdapter;
    public ImageView seePasswordButton;
    public View sendingView;
    public View forgotPassButton;
    public View loadingView;

    /**
     * Set once in onCreate and reused unchanged in both LoginPhoneActivity intents.
     */
    public CountryModel country;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_introduction);

        // The country must reach the presenter before loadData, and it is the same object later
        // put into the LoginPhoneActivity intents.
        country = new CountryModel();
        country.setCountryCode("84");
        presenter.setCountry(country);
        presenter.loadData();

        bindViews();
        setupListeners();
        showCountryCode();

        //for closing soft keyboard at the other views
        FragmentUtils2.setupHideKeyboard(this);
    }

    @Override
    public IntroductionPresenter createPresenter() {
        return new IntroductionPresenterImpl(this);
    }

    public final void showCountryCode() {
        SpannableStringBuilder ssCountry = new SpannableStringBuilder();
        ssCountry.append("+");
        // The label is built from the country_code_default resource, not from the country field,
        // so changing one does not change the other.
        String countryCode = AppResources2.getContext().getString(R.string.country_code_default);
        ssCountry.append(countryCode);
        countryCodeText.setText(ssCountry);

    }

    public final void bindViews() {
        phoneCodeLayout = findViewById(R.id.ll_phone_code);
        phoneEditText = findViewById(R.id.edt_phone);
        noticeText = findViewById(R.id.tv_notice);
        doneButton = findViewById(R.id.btn_done);
        seePasswordButton = findViewById(R.id.btn_see_password);
        sendingView = findViewById(R.id.lnl_sending);
        forgotPassButton = findViewById(R.id.btn_forgot_pass);
        // Done starts disabled and unselected; only onPhoneValid turns it on.
        doneButton.setEnabled(false);
        doneButton.setSelected(false);

        countryCodeText = findViewById(R.id.tv_code_nationals);
        ImageView flag = findViewById(R.id.img_flag);
        // The adapter's first item supplies the country code sent in submitPhone.
        countryAdapter = new CountryAdapter(AppResources2.getContext());
        loadingView = findViewById(R.id.rll_loading);
    }

    /**
     * Every click goes to onClick, which acts only on btn_done and btn_policy; clicks on the other
     * registered views match no case and do nothing.
     */
    public final void setupListeners() {
        phoneEditText.setSelected(true);
        phoneEditText.setPhoneValidateListener(this);
        phoneEditText.setOnEditorActionListener(this);
        phoneEditText.setOnKeyListener(this);
        phoneCodeLayout.setOnClickListener(this);
        doneButton.setOnClickListener(this);
        findViewById(R.id.btn_policy).setOnClickListener(this);
        seePasswordButton.setOnClickListener(this);
        sendingView.setOnClickListener(this);
        forgotPassButton.setOnClickListener(this);
    }

    /**
     * Selected and enabled change together, so the button's look always matches whether it can be
     * pressed.
     */
    public void setDoneEnabled(boolean enable) {
        doneButton.setSelected(enable);
        doneButton.setEnabled(enable);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_done:
                // No password is collected here, so an empty string is always sent with the
                // trimmed phone.
                String phone = phoneEditText.getText().toString().trim();
                String pass = "";
                submitPhone(phone, pass);
                break;
            case R.id.btn_policy:
                startActivity(new Intent(this, PolicyActivity.class));
                break;
        }
    }

    @Override
    public void onPhoneValid() {
        setDoneEnabled(true);
    }

    @Override
    public void onPhoneInvalid() {
        setDoneEnabled(false);
    }

    @Override
    public void showLoading() {
        loadingView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        loadingView.setVisibility(View.GONE);
    }

    /**
     * Hides the keyboard, then takes the country code from the adapter's first item. If items is
     * null the presenter is not called at all; if the list is empty, "" is sent. Clickable is
     * restored before returning, so the button is blocked only while this call runs.
     */
    public final void submitPhone(String phone, String pass) {
        FragmentUtils2.hideKeyboard(this, phoneEditText);
        doneButton.setClickable(false);
        String countryCode = "";
        if (countryAdapter.getItems() != null) {
            if (countryAdapter.getItems().size() > 0) {
                countryCode = countryAdapter.getItems().get(0);
            }
            presenter.loginWithPhone(phone, countryCode, pass);
        }
        doneButton.setClickable(true);

    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            String phone = phoneEditText.getText().toString().trim();
            String pass = "";
            submitPhone(phone, pass);
        }
        // Returning false leaves the editor's default handling of the action in place.
        return false;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // A back key press on the phone field finishes this screen and consumes the event; other
        // keys go to default handling.
        if (event.getAction() == KeyEvent.ACTION_DOWN
                && keyCode == KeyEvent.KEYCODE_BACK
                ) {
            finish();
            return true;
        }
        return false;
    }

    /**
     * Both openLoginPhone and openRegisterPhone use this code, so onActivityResult cannot tell
     * which one started the flow.
     */
    private static final int REQUEST_CODE_LOGIN_PHONE = 257;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Loading is shown here and hidden again on every branch below.
        showLoading();
        if (requestCode == REQUEST_CODE_LOGIN_PHONE) {
            if (resultCode == RESULT_OK) {
                // On RESULT_OK the result intent carries ACCESS_TOKEN and PROFILE_DATA (a
                // ProfileModel as JSON); both are read without null checks.
                final String accessToken = data.getExtras().getString("ACCESS_TOKEN");
                final String profileData = data.getExtras().getString("PROFILE_DATA");
                saveSessionAndGoMain(accessToken, profileData);
                hideLoading();
            } else {
                hideLoading();
            }
        } else {
            hideLoading();
        }

    }

    /**
     * The token, the parsed profile and the logged-in flag are saved before the ApiClient token is
     * set and MainActivity starts, so the next screen finds the session already stored. This
     * activity is not finished here.
     */
    public final void saveSessionAndGoMain(String accessToken, String profileData) {
        LoshipPreferences.requireInstance().saveAccessToken(accessToken);
        LoshipPreferences.requireInstance().saveUserProfile(new Gson().fromJson(profileData, ProfileModel.class));
        LoshipPreferences.requireInstance().saveLoggedIn(true);
        ApiClient.setAccessToken(accessToken);
        goToMain();
    }

    @Override
    public void openLoginPhone(String phone, String pass, String verifyToken) {
        // The loading view stays visible until onActivityResult hides it on return.
        showLoading();
        startActivityForResult(LoginPhoneActivity.buildRegisterIntent(AppResources2.getContext(),
                phone, country, verifyToken, AuthType.Login), REQUEST_CODE_LOGIN_PHONE);
    }

    @Override
    public void openRegisterPhone(String phoneNum, String pass, int accountId, String verifyToken) {
        showLoading();
        // Carries the account id and verify token from the presenter, sharing the same request
        // code as the login path.
        startActivityForResult(LoginPhoneActivity.buildLoginIntent(AppResources2.getContext(),
                phoneNum, country, accountId, verifyToken, AuthType.Register), REQUEST_CODE_LOGIN_PHONE);
    }


    @Override
    public void showInvalidPhoneOrPassError() {
        showNotice(getString(R.string.message_invalidPhoneOrPass), true);
        // The forgot-password button is hidden whenever this error is shown.
        forgotPassButton.setVisibility(View.GONE);
    }

    @Override
    public void showInvalidPhoneError() {
        showNotice(getString(R.string.message_invalid_phone), true);

    }

    public final void showNotice(String notice, boolean isError) {
        noticeText.setVisibility(View.VISIBLE);
        noticeText.setText(notice);
        // Notices use text_default, and errors use red_f7; every caller in this class passes true.
        int color = R.color.text_default;
        if (isError) {
            color = R.color.red_f7;
        }
        noticeText.setTextColor(getResources().getColor(color));

    }

    public void goToMain() {
        startActivity(MainActivity.createIntent(this));
    }


}
