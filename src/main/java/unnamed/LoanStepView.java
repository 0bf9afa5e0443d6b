/*
 * Callbacks for a loan step screen: hide loading, results, location, cancellation.
 */
package unnamed;

import android.content.Intent;
import android.location.Location;

public interface LoanStepView extends BaseView {
    void hideLoading();
    void handleResult(Intent intent);
    void onLocationReceived(Location location);
    void onCancelled();
}
