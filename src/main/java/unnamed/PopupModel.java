package unnamed;

import androidx.fragment.app.DialogFragment;

/**
 * A popup that a navigator action (PopupItem, key "POPUP") asks the quick report screen to show.
 */
public class PopupModel extends DialogFragment {
}
