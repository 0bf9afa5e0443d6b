/*
 * Phone-number entry screen backed by the presenter made in createPresenter. As the user types,
 * the watcher reformats the number and enables the next button once isPhoneValid passes. Tapping
 * next either asks the presenter to verify the number together with the app hash, or, when
 * AuthNavigatorHolder reports a session, returns the normalized number and session token to the
 * calling activity. showCountry, openCountryList, showLoading, showError and openOtpVerification
 * implement the view side for the presenter.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import lozi.core.widget.Actionbar;
import lozi.loship_driver.R;
import lozi.ship.model.phone.CountryModel;
import lozi.ship.model.request.RegisterParam;

public class PhoneInputFragment extends BaseFragment2<PhoneContract> implements PhoneView, View.OnClickListener, Actionbar.CloseListener, CountrySelectListener {
    public TextView errorText;
    public ImageView flagImage;
    public TextView countryCodeText;
    public Actionbar actionbar;
    public EditText phoneInput;
    public View nextButton;
    public View clearButton;
    public View loadingView;
    public AppHashHelper appHashHelper;
    /**
     * Stays empty when no app hash is found, and is still sent with verification and registration.
     */
    public String appHash = "";

    /**
     * Delegates to isPhoneValid; the text watcher calls it on every change.
     */
    public static boolean canSubmitPhone(PhoneInputFragment context) {
        return context.isPhoneValid();
    }


    @Override
    public void showCountry(CountryModel model) {
        // The code shows as a plus sign followed by the country code, or as blank when the model
        // has no code.
        SpannableStringBuilder codeString = new SpannableStringBuilder();
        codeString.append("+");
        codeString.append(model.getCountryCode());
        countryCodeText.setText(TextUtils.isEmpty(model.getCountryCode()) ? "" : codeString);

        // With no image URL, the placeholder flag is drawn. Otherwise Glide loads the URL
        // center-cropped with 5 dp rounded corners and shows the placeholder until the image
        // arrives.
        if (TextUtils.isEmpty(model.getImage())) {
            ImageHelper.loadDrawable(R.drawable.flag_placeholder, flagImage);
        } else {
            RequestOptions requestOptions = new RequestOptions().placeholder(R.drawable.flag_placeholder).centerCrop();
            RequestManager requestManager = Glide.with(flagImage.getContext());
            requestManager.applyDefaultRequestOptions(requestOptions);
            RequestBuilder<Drawable> requestBuilder = requestManager.load(model.getImage());
            requestBuilder.apply(
                    RequestOptions.bitmapTransform(new RoundedCorners(
                            DimenUtils.dpToPx(5, flagImage.getContext()))));
            requestBuilder.into(flagImage);
        }
    }

    @Override
    public void openCountryList(CountryModel model) {
        // The picker is added over the activity's fragmentContainer, and because this fragment is
        // its listener, the choice comes back through onCountrySelected.
        CountryPickerFragment fragment = CountryPickerFragment.newInstance(model);
        fragment.setListener(this);
        FragmentHelper.addFragment(getActivity().getSupportFragmentManager(), fragment, R.id.fragmentContainer, CountryPickerFragment.class.getName());
    }


    public static PhoneInputFragment newInstance() {
        Bundle args = new Bundle();

        PhoneInputFragment fragment = new PhoneInputFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // loadConfig runs once per fragment creation, before onCreateView has built any view.
        presenter.loadConfig();
    }

    @Override
    public PhoneContract createPresenter() {
        return new PhoneVerifyPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_phone_input, null);

        actionbar = view.findViewById(R.id.actionbar);
        // The title depends on whether AuthNavigatorHolder holds a session, the same flag that
        // decides what the next button does in onClick.
        actionbar.setTitle(getContext().getResources().getString(AuthNavigatorHolder.hasSession ? R.string.phone_input_title_facebook : R.string.phone_input_title));
        actionbar.setCloseListener(this);

        loadingView = view.findViewById(R.id.loadingView);

        phoneInput = view.findViewById(R.id.phoneInput);
        phoneInput.addTextChangedListener(phoneTextWatcher);

        nextButton = view.findViewById(R.id.nextButton);
        nextButton.setOnClickListener(this);

        errorText = view.findViewById(R.id.errorText);

        flagImage = view.findViewById(R.id.flagImage);

        countryCodeText = view.findViewById(R.id.countryCodeText);

        clearButton = view.findViewById(R.id.clearButton);

        // Next starts disabled and unselected, and the watcher turns it on once the number is
        // valid.
        nextButton.setEnabled(false);
        nextButton.setSelected(false);
        clearButton.setOnClickListener(this);
        // The helper needs a context, so it is built here, and loadAppHash then copies its first
        // hash into appHash.
        appHashHelper = new AppHashHelper(getContext());
        loadAppHash();
        return view;
    }

    @Override
    public void onClose() {
        // The presenter is told first, then the whole activity finishes, not just this fragment.
        presenter.close();
        getActivity().finish();
    }

    @Override
    public void showError() {
        errorText.setVisibility(View.VISIBLE);
        showErrorText(getString(R.string.error_phone), true);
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
    public void onResume() {
        super.onResume();
        // Focus returns to the phone field on every resume.
        phoneInput.requestFocus();
    }

    public final void loadAppHash() {
        // appHash keeps its previous value, empty at first, when the list is null or empty.
        if (appHashHelper.getAppHashes() != null && appHashHelper.getAppHashes().size() > 0) {
            appHash = (String) appHashHelper.getAppHashes().get(0);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Shows a plus sign and the default country code from resources until showCountry replaces
        // it.
        SpannableStringBuilder codeString = new SpannableStringBuilder();
        codeString.append("+");
        codeString.append(getContext().getString(R.string.country_code_default));
        countryCodeText.setText(codeString);
    }

    public TextWatcher phoneTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String text = s.toString().trim();

            // Validity is checked on the current input before reformatting; isPhoneValid
            // normalizes the text itself.
            if (canSubmitPhone(PhoneInputFragment.this)) {
                setNextEnabled(true);
            } else {
                setNextEnabled(false);
            }

            // Empty text is left alone, so clearing the field causes no setText.
            if (!text.isEmpty()) {
                String tempText, textFormat;
                // detach while reformatting so setText does not re-enter this watcher
                phoneInput.removeTextChangedListener(phoneTextWatcher);
                // All whitespace is removed before formatPhone runs.
                tempText = text.replaceAll("\\s", "");

                textFormat = DimenUtils.formatPhone(tempText);

                phoneInput.setText(textFormat);

                // The cursor is moved to the end after setText, so typing continues after the last
                // character even after an edit in the middle.
                phoneInput.setSelection(textFormat.length());
                phoneInput.addTextChangedListener(phoneTextWatcher);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    // valid when more than 8 digits remain after the leading zeros
    public final boolean isPhoneValid() {
        String phone = phoneInput.getText().toString();
        phone = DimenUtils.normalizePhone(phone);
        int i;
        int count = 0;
        for (i = 0; i < phone.length(); i++) {
            if ((phone.charAt(i) + "").equals("0")) {
                count++;
            } else {
                break;
            }
        }

        // For example, if normalization leaves 0912345678 unchanged, its length of 10 minus one
        // leading zero gives 9, which is valid; 012345678 leaves 8, which is invalid. An all-zero
        // string leaves 0.
        return phone.length() - count > 8;
    }

    @Override
    public void onCountrySelected(CountryModel model) {
        // A null selection is ignored and the current country stays.
        if (model == null) return;
        presenter.setCountry(model);
    }

    public void setNextEnabled(boolean nextEnabled) {
        // Both flags change together, so the selected state always matches whether the button can
        // be clicked.
        nextButton.setSelected(nextEnabled);
        nextButton.setEnabled(nextEnabled);
    }

    public final void showErrorText(String message, boolean error) {
        errorText.setText(message);

        // Error messages use the red color, and other messages use the default text color.
        errorText.setTextColor(error ? getResources().getColor(R.color.red_f7) : getResources().getColor(R.color.text_default));
    }

    @Override
    public void openOtpVerification(String phone, String code) {
        // appHash is put into the registration parameters before the password screen opens; it is
        // empty if loadAppHash found none.
        RegisterParam registerParam = new RegisterParam(phone, code);
        registerParam.setAppHash(appHash);
        AuthNavigatorHolder.openPasswordScreen(registerParam);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.nextButton) {
            if (!AuthNavigatorHolder.hasSession) {
                // Without a session, validation is left to the presenter, which gets the raw text
                // and the app hash.
                presenter.verifyPhone(phoneInput.getText().toString(), appHash);
                return;
            }
            // With a session, an invalid number is ignored without any message.
            if (!isPhoneValid()) return;
            // hand the number back to the calling activity
            Intent data = new Intent();
            Bundle bundle = new Bundle();
            // The number is trimmed and normalized, and the session token goes under
            // FACEBOOK_TOKEN.
            bundle.putString("PHONE_NUMBER", DimenUtils.normalizePhone(phoneInput.getText().toString().trim()));
            bundle.putString("FACEBOOK_TOKEN", AuthNavigatorHolder.sessionToken);
            data.putExtras(bundle);
            getActivity().setResult(Activity.RESULT_OK, data);
            getActivity().finish();
            return;
        }
        if (id == R.id.clearButton) {
            // The keyboard is hidden first, then the presenter is asked to select a country.
            FragmentUtils2.hideKeyboard(getContext(), phoneInput);
            presenter.selectCountry();
        }
    }
}
