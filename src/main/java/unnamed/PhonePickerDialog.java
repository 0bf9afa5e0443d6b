/*
 * Shows a phone entry form, as a fragment, with cancel and confirm buttons. Cancel pops back with
 * a cancelled result. Confirm trims the input and pops back with RESULT_OK and the number under
 * PHONE_NUMBER. If the number is empty, confirm shows the required warning and the form stays
 * open.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import lozi.loship_driver.R;

/**
 * Asks for the merchant's phone number when the order's merchant has none; returns it as
 * PHONE_NUMBER with RESULT_OK.
 */
public class PhonePickerDialog extends Fragment implements View.OnClickListener {
    public static final Companion Companion = new Companion();

    public EditText phoneInput;
    public TextView requiredWarning;

    public static final class Companion {
        public final PhonePickerDialog newInstance() {
            return new PhonePickerDialog();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_phone_picker_layout, container, false);
        phoneInput = view.findViewById(R.id.edt_phone);
        requiredWarning = view.findViewById(R.id.tv_phoneRequired);
        view.findViewById(R.id.tv_negative).setOnClickListener(this);
        view.findViewById(R.id.tv_positive).setOnClickListener(this);
        // The root takes clicks so that taps don't fall through to the screen below. Its id
        // matches neither branch in onClick, so those taps do nothing.
        view.setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_negative) {
            FragmentExtKt.popBackCancel(this);
        } else if (id == R.id.tv_positive) {
            // Input made only of spaces trims to an empty string, so it counts as missing and
            // shows the warning.
            String phone = phoneInput.getText().toString().trim();
            if (TextUtils.isEmpty(phone)) {
                requiredWarning.setVisibility(View.VISIBLE);
                return;
            }
            Intent result = new Intent();
            result.putExtra("PHONE_NUMBER", phone);
            FragmentExtKt.popBackOk(this, result);
        }
    }
}
