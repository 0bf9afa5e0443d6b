package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import lozi.loship_driver.R;

/**
 * A dialog with one message and one button that closes it. Subclasses fill both texts in
 * initContent, which runs when the view is created.
 */
public abstract class MessageDialog extends BaseDialogFragment {
    public String description;
    public String buttonText;
    public ActionCallback listener;

    public abstract void initContent();

    public void setDescription(String description) {
        this.description = description;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    /**
     * Runs after the button has closed the dialog.
     */
    public void setListener(ActionCallback listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_message, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initContent();
        ((TextView) view.findViewById(R.id.tv_description)).setText(description);
        TextView button = view.findViewById(R.id.btn_ok);
        if (buttonText != null) {
            button.setText(buttonText);
        }
        button.setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onAction();
            }
        });
    }
}
