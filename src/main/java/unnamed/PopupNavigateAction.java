/*
 * Wraps a dialog in a navigator action that host screens recognize by the key that getKey returns.
 */
package unnamed;

import androidx.fragment.app.DialogFragment;

/**
 * Asks the host screen to show a dialog.
 */
public class PopupNavigateAction extends ContextBinder {
    public final DialogFragment dialog;

    public PopupNavigateAction(DialogFragment dialog) {
        this.dialog = dialog;
    }

    public final DialogFragment getDialog() {
        return dialog;
    }

    @Override
    public String getKey() {
        // Hosts match this key to know that the action carries a dialog to show.
        return "POPUP";
    }
}
