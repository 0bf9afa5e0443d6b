package unnamed;

import android.view.View;

/**
 * Callback taking the view an action concerns plus a string argument.
 */
public interface OnViewActionListener {
    public void onViewAction(View view, String argument);
}
