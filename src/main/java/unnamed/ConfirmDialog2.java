/*
 * Builds a confirmation message from the password in its arguments and reports a Confirm tap to an
 * OnConfirmListener that was set before the tap.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import lozi.loship_driver.R;

/**
 * Asks the user to confirm the password given under PASSWORD; only Confirm calls the listener.
 */
public class ConfirmDialog2 extends DialogFragment implements View.OnClickListener {
    public OnConfirmListener onConfirmListener;

    public interface OnConfirmListener {
        void onConfirm();
    }

    public void setOnConfirmListener(OnConfirmListener onConfirmListener) {
        this.onConfirmListener = onConfirmListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_confirm_password, container, false);
        // Missing arguments and a missing PASSWORD key both give an empty password.
        String password = getArguments() == null ? "" : getArguments().getString("PASSWORD", "");
        TextView messageText = view.findViewById(R.id.messageText);
        // The %s is swapped by plain text replacement, not String.format, so every %s in the
        // string takes the password and any other format signs stay as written.
        messageText.setText(getString(R.string.confirm_password_message).replace("%s", password));
        view.findViewById(R.id.btnConfirm).setOnClickListener(this);
        view.findViewById(R.id.btnCancel).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        // Either button dismisses first; dismissAllowingStateLoss does not throw after the host
        // has saved its state.
        dismissAllowingStateLoss();
        // With a null listener, Confirm only closes the dialog.
        if (v.getId() == R.id.btnConfirm && onConfirmListener != null) {
            onConfirmListener.onConfirm();
        }
    }
}
