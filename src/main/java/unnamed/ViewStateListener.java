/*
 * Declares callbacks that receive the View when it is attached or detached.
 */
package unnamed;

import android.view.View;

public interface ViewStateListener extends cd {

    void onViewDetached(View view);

    void onViewAttached(View view);
}
