/*
 * Straight-line distance in kilometres between two map points, from the metre result of
 * Location.distanceBetween; -1 marks a missing point.
 */
package unnamed;

import android.location.Location;

import com.google.android.gms.maps.model.LatLng;

public class DistanceUtil {
    public static float distanceInKm(LatLng firstLocation, LatLng secondLocation) {
        if(firstLocation == null || secondLocation == null) {
            return -1.0f;
        }

        // distanceBetween puts metres in slot 0 and bearings in the later slots.
        float results[] = new float[3];
        Location.distanceBetween(firstLocation.latitude,firstLocation.longitude,
                secondLocation.latitude, secondLocation.longitude, results);
        return results[0] / 1_000f;
    }
}
