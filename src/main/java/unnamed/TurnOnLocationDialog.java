/*
 * Dialog with one optional positive action. setData stores the button text and callback before the
 * view is built. An empty text hides the button, and tapping the button runs the callback and then
 * dismisses.
 */
package unnamed;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import lozi.loship_driver.R;

public class TurnOnLocationDialog extends BaseDialogFragment implements View.OnClickListener {
    public String message;
    public ActionCallback listener;

    public static TurnOnLocationDialog newInstance() {
        return new TurnOnLocationDialog();
    }

    /**
     * Commits the add directly and swallows IllegalStateException, so a show after the host's
     * state is saved adds nothing.
     */
    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            FragmentTransaction ft = manager.beginTransaction();
            ft.add(this, tag);
            ft.commit();
        } catch (IllegalStateException e) {

        }
    }

    @Override
    public View onCreateDialogView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.dialog_turn_on_location_layout, null);
        TextView tvPositive = v.findViewById(R.id.tv_positive);
        tvPositive.setText(message);
        // A null or empty message hides the positive button, which leaves the dialog with no
        // action to take.
        tvPositive.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
        tvPositive.setOnClickListener(this);
        // Root clicks reach onClick but match no id, so they neither run the callback nor dismiss.
        v.setOnClickListener(this);
        return v;
    }

    /**
     * Must be called before the view is created, because message is read only in
     * onCreateDialogView.
     */
    public TurnOnLocationDialog setData(String message,ActionCallback listener) {
        this.message = message;
        this.listener = listener;
        return this;
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.tv_positive) {
            if (listener != null) listener.onAction();
            dismiss();
        }
    }
}
