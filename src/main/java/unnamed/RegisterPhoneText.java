/*
 * Builds the prompt strings for the register, verify and submit phone screens by formatting a
 * phone number into a template string resource and bolding it. Register and verify read
 * savedRegisterParam from the base fragment; submit reads its registerParam argument and returns
 * missing_phone when that has no number. The number's form depends on the country code. A code of
 * "84" goes through formatPhoneNumber. Any other non-empty code becomes "+" plus formatNumber of
 * code, dot and number. No code puts "0" before the number. The returned String carries only the
 * text, not the bold span.
 */
package unnamed;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import lozi.loship_driver.R;
import lozi.ship.model.request.RegisterParam;

public class RegisterPhoneText extends BaseRegisterFragment {
    @Override
    public String getPhoneTextForRegister(RegisterParam registerParam) {
        String registerPhone = getString(R.string.register_phone);
        SpannableStringBuilder registerPhoneBuilder = new SpannableStringBuilder(registerPhone);
        // A missing or empty saved number falls to the last branch, which fills the template with
        // an empty string.
        if (this.savedRegisterParam != null && this.savedRegisterParam.getPhoneNumber() != null && !TextUtils.isEmpty(this.savedRegisterParam.getPhoneNumber())) {
            if (this.savedRegisterParam.getCountryCode() != null && !TextUtils.isEmpty(this.savedRegisterParam.getCountryCode())) {
                // Compares the code to "84" exactly. A value such as "+84" takes the other-country
                // branch.
                if (this.savedRegisterParam.getCountryCode().equalsIgnoreCase("84")) {
                    SpannableFormatter formatter = SpannableFormatter.from(registerPhoneBuilder);
                    formatter.format("%s", DimenUtils.formatPhoneNumber(this.savedRegisterParam.getCountryCode(), this.savedRegisterParam.getPhoneNumber()));
                    formatter.style(TextStyles.bold);
                    formatter.apply();


                } else {
                    SpannableFormatter formatter = SpannableFormatter.from(registerPhoneBuilder);
                    // For example, code "1" and number "5551234" pass "1.5551234" to formatNumber,
                    // and "+" goes in front of the result.
                    formatter.format("%s", "+" + DimenUtils.formatNumber(this.savedRegisterParam.getCountryCode() + "." + this.savedRegisterParam.getPhoneNumber()));
                    formatter.style(TextStyles.bold);
                    formatter.apply();
                }
            } else {
                SpannableFormatter formatter = SpannableFormatter.from(registerPhoneBuilder);
                // With no country code, a leading "0" is added, so "912345678" becomes
                // "0912345678" before formatNumber.
                formatter.format("%s", DimenUtils.formatNumber("0" + this.savedRegisterParam.getPhoneNumber()));
                formatter.style(TextStyles.bold);
                formatter.apply();
            }
        } else {
            // In this empty branch no bold style is applied, while verify's empty branch applies
            // one.
            SpannableFormatter formatter = SpannableFormatter.from(registerPhoneBuilder);
            formatter.format("%s", "");
            formatter.apply();
        }
        return registerPhoneBuilder.toString();
    }

    @Override
    public String getPhoneTextForVerify(RegisterParam registerParam) {
        // Same branching as the register text, using the verify_phone template.
        String registerPhone = getString(R.string.verify_phone);
        SpannableStringBuilder registerPhoneBuilder = new SpannableStringBuilder(registerPhone);
        if (this.savedRegisterParam != null && this.savedRegisterParam.getPhoneNumber() != null && !TextUtils.isEmpty(this.savedRegisterParam.getPhoneNumber())) {
            if (this.savedRegisterParam.getCountryCode() != null && !TextUtils.isEmpty(this.savedRegisterParam.getCountryCode())) {
                if (this.savedRegisterParam.getCountryCode().equalsIgnoreCase("84")) {
                    SpannableFormatter formatter = SpannableFormatter.from(registerPhoneBuilder);
                    formatter.format("%s", DimenUtils.formatPhoneNumber(this.savedRegisterParam.getCountryCode(), this.savedRegisterParam.getPhoneNumber()));
                    formatter.style(TextStyles.bold);
                    formatter.apply();


                } else {
                    SpannableFormatter formatter = SpannableFormatter.from(registerPhoneBuilder);
                    formatter.format("%s", "+" + DimenUtils.formatNumber(this.savedRegisterParam.getCountryCode() + "." + this.savedRegisterParam.getPhoneNumber()));
                    formatter.style(TextStyles.bold);
                    formatter.apply();
                }
            } else {
                SpannableFormatter formatter = SpannableFormatter.from(registerPhoneBuilder);
                formatter.format("%s", DimenUtils.formatNumber("0" + this.savedRegisterParam.getPhoneNumber()));
                formatter.style(TextStyles.bold);
                formatter.apply();
            }
        } else {
            // Fills the template with an empty string and bolds it. The text is the same as
            // register's empty case.
            SpannableFormatter formatter = SpannableFormatter.from(registerPhoneBuilder);
            formatter.format("%s", "");
            formatter.style(TextStyles.bold);
            formatter.apply();
        }
        return registerPhoneBuilder.toString();
    }

    @Override
    public String getPhoneTextForSubmit(RegisterParam registerParam) {
        String submitPhone = getString(R.string.submit_phone);
        SpannableStringBuilder submitPhoneBuilder = new SpannableStringBuilder(submitPhone);
        // Checks the argument rather than savedRegisterParam, so a null argument goes to the
        // missing_phone return.
        if (registerParam != null && registerParam.getPhoneNumber() != null && !TextUtils.isEmpty(registerParam.getPhoneNumber())) {
            if (registerParam.getCountryCode() != null && !TextUtils.isEmpty(registerParam.getCountryCode())) {
                if (registerParam.getCountryCode().equalsIgnoreCase("84")) {
                    SpannableFormatter formatter = SpannableFormatter.from(submitPhoneBuilder);
                    formatter.format("%s", DimenUtils.formatPhoneNumber(registerParam.getCountryCode(), registerParam.getPhoneNumber()));
                    formatter.style(TextStyles.bold);
                    formatter.apply();


                } else {
                    SpannableFormatter formatter = SpannableFormatter.from(submitPhoneBuilder);
                    formatter.format("%s", "+" + DimenUtils.formatNumber(registerParam.getCountryCode() + "." + registerParam.getPhoneNumber()));
                    formatter.style(TextStyles.bold);
                    formatter.apply();
                }
            } else {
                SpannableFormatter formatter = SpannableFormatter.from(submitPhoneBuilder);
                formatter.format("%s", DimenUtils.formatNumber("0" + registerParam.getPhoneNumber()));
                formatter.style(TextStyles.bold);
                formatter.apply();
            }
        } else {
            // Returns early with the missing_phone string and never uses the submit template.
            return getString(R.string.missing_phone);
        }
        return submitPhoneBuilder.toString();
    }

    @Override
    public void showRegisterError(RegisterParam registerParam, String trackingId, String error) {
        // Opens the register form with the error, plus the fragment's registerSource and
        // registerExtra.
        AuthNavigatorHolder.openRegisterForm(registerParam, this.registerSource, error, this.registerExtra);
    }
}
