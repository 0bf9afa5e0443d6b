/*
 * Shared listener whose action and view-click callbacks both do nothing, used for the OK button of
 * an alert dialog.
 */
package unnamed;

import android.view.View;

public final class EmptyClickListener implements ActionCallback, View.OnClickListener {

    public static final EmptyClickListener INSTANCE = new EmptyClickListener();

    @Override
    public final void onAction() {
    }

    @Override
    public final void onClick(View it) {
    }
}
