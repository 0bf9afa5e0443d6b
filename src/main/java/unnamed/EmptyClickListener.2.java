/*
 * Click listener whose onClick ignores the click; its shared INSTANCE makes a button inert.
 */
package unnamed;

import android.view.View;

public final class EmptyClickListener implements View.OnClickListener {
    public static final EmptyClickListener INSTANCE = new EmptyClickListener();

    @Override
    public final void onClick(View it) {
    }
}
