/*
 * View contract that can be dismissed and can restore its state from a Bundle.
 */
package unnamed;

import android.os.Bundle;

public interface StatefulView extends BaseView2 {

    void dismiss();
    void restoreState(Bundle bundle);
}
