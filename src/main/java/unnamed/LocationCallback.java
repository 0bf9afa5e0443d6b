/*
 * Callback interface that receives one Location per onLocation call.
 */
package unnamed;

import android.location.Location;

public interface LocationCallback {
    void onLocation(Location location);
}
