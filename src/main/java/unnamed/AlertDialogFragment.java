/*
 * Builds a message dialog through chained setters that store the title, message, typeface and up
 * to two button texts with their actions in fields. onCreateContentView reads those fields into
 * the dialog_primary layout, so they must be set before the view is created. Both buttons share
 * onClick, which picks the action by the clicked view's id, runs it if present and then dismisses
 * the dialog.
 */
package unnamed;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import lozi.loship_driver.R;

/**
 * Message dialog with up to two buttons. Each button runs its action, if any, and then closes the
 * dialog; a button without text is hidden. The setters are read when the view is created.
 */
public class AlertDialogFragment extends BaseDialogFragment implements View.OnClickListener {
    public String title;
    public String message;
    /**
     * Applied to the message only when set; otherwise the layout's typeface stays.
     */
    public Typeface messageTypeface;
    public String positiveText;
    public ActionCallback positiveAction;
    public String negativeText;
    public ActionCallback negativeAction;

    public static AlertDialogFragment newInstance() {
        return new AlertDialogFragment();
    }

    /**
     * Same as newInstance. Likewise, setPositiveAction and setConfirmAction forward to
     * setPositiveButton, and setCancelAction forwards to setNegativeButton.
     */
    public static AlertDialogFragment create() {
        return newInstance();
    }

    public AlertDialogFragment setTitle(String title) {
        this.title = title;
        return this;
    }

    public AlertDialogFragment setMessage(String message) {
        this.message = message;
        return this;
    }

    public AlertDialogFragment setStyledMessage(String message, Typeface typeface) {
        this.message = message;
        this.messageTypeface = typeface;
        return this;
    }

    /**
     * Passes getContext(), which is null before the fragment is attached.
     */
    public AlertDialogFragment setStyledMessage(String message, TextStyles styles) {
        return setStyledMessage(message, styles.getDefaultTypeface(getContext()));
    }

    public AlertDialogFragment setPositiveButton(String text, ActionCallback action) {
        this.positiveText = text;
        this.positiveAction = action;
        return this;
    }

    public AlertDialogFragment setPositiveAction(String text, ActionCallback action) {
        return setPositiveButton(text, action);
    }

    public AlertDialogFragment setConfirmAction(String text, ActionCallback action) {
        return setPositiveButton(text, action);
    }

    public AlertDialogFragment setNegativeButton(String text, ActionCallback action) {
        this.negativeText = text;
        this.negativeAction = action;
        return this;
    }

    public AlertDialogFragment setCancelAction(String text, ActionCallback action) {
        return setNegativeButton(text, action);
    }

    public void showDialog(FragmentManager manager, String tag) {
        show(manager, tag);
    }

    @Override
    public View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_primary, container, false);
        TextView titleView = view.findViewById(R.id.tvTitle);
        titleView.setText(title);
        // TextUtils.isEmpty is true for null as well as "", so an unset title hides the view.
        titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        TextView contentView = view.findViewById(R.id.tvContent);
        contentView.setText(message);
        if (messageTypeface != null) {
            contentView.setTypeface(messageTypeface);
        }
        bindButton(view.findViewById(R.id.tv_positive), positiveText);
        bindButton(view.findViewById(R.id.tv_negative), negativeText);
        return view;
    }

    public void bindButton(TextView button, String text) {
        button.setText(text);
        // Every bound button gets this fragment as its click listener; a hidden one cannot be
        // tapped.
        button.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        button.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Any click that is not on the positive button takes the negative action; only these two
        // views use this listener.
        ActionCallback action = view.getId() == R.id.tv_positive ? positiveAction : negativeAction;
        if (action != null) {
            action.onAction();
        }
        // Dismisses after the action, even when there is none, so every tap closes the dialog.
        dismiss();
    }
}
