/*
 * Confirmation screen shown before a call, filled from the two strings that Companion.newInstance
 * puts into its arguments. The positive button closes the fragment with an OK result, and the
 * negative button closes it as cancelled. Taps elsewhere on the root do nothing.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import lozi.loship_driver.R;

/**
 * Before calling about an order received by someone other than its owner: shows who receives it
 * and the order's note. Call returns RESULT_OK, back RESULT_CANCELED.
 */
public class CallConfirmFragment extends Fragment implements View.OnClickListener {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        /**
         * The keys "NOTE" and "NAME" must match the ones onCreateView reads back.
         */
        public final CallConfirmFragment newInstance(String note, String name) {
            CallConfirmFragment fragment = new CallConfirmFragment();
            Bundle arguments = new Bundle();
            arguments.putString("NOTE", note);
            arguments.putString("NAME", name);
            fragment.setArguments(arguments);
            return fragment;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_call_confirm_layout, container, false);
        Bundle arguments = getArguments();
        // Missing arguments or keys show as empty text rather than failing.
        String note = arguments != null ? arguments.getString("NOTE", "") : "";
        String name = arguments != null ? arguments.getString("NAME", "") : "";
        ((TextView) view.findViewById(R.id.tv_receiver)).setText(Resources.getFormattedString(R.string.call_confirm_receiver, name));
        ((TextView) view.findViewById(R.id.tv_note)).setText(note);
        view.findViewById(R.id.tv_negative).setOnClickListener(this);
        view.findViewById(R.id.tv_positive).setOnClickListener(this);
        // Making the root clickable keeps taps from reaching views underneath; onClick ignores the
        // root because its id matches neither branch.
        view.setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_negative) {
            FragmentExtKt.popBackCancel(this);
        } else if (id == R.id.tv_positive) {
            // The positive result carries an empty Intent; the caller only learns that the user
            // confirmed.
            FragmentExtKt.popBackOk(this, new Intent());
        }
    }
}
