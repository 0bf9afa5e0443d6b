package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.DriverSession.settle;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;

import com.google.gson.JsonObject;

import lozi.loship_driver.services.location.LocationTrackingService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.Backend;

/**
 * Job 12 (background location tracking): once started with the server's location settings, the
 * tracking service shows its ongoing notification and sends each new fix to the server.
 */
@RunWith(RobolectricTestRunner.class)
public class LocationTrackingJobTest {

    @After
    public void forgetTheSession() throws Exception {
        DriverSession.forgetUseCases();
        // `getInstance` can be null when the test fails before the tracker is made, so `stop` is
        // called only on an existing instance.
        if (LocationTracker.getInstance() != null) {
            LocationTracker.getInstance().stop();
        }
    }

    @Test
    public void eachNewFixReachesTheServer() throws Exception {
        Backend server = DriverSession.open(DriverSession.DRIVER);
        // `blockingFirst` waits for the config call to answer, so the config is saved before the
        // service is built.
        LoshipPreferences.requireInstance().saveAppConfig(ApiClient.createService(CityApi.class).getAppConfig().blockingFirst().getData());
        DriverSession.locatedAt(10.7769, 106.7009);
        // The start intent carries both limits as 0, and `startCommand(0, 1)` delivers it with no
        // flags as start id 1.
        Intent start = new Intent(RuntimeEnvironment.getApplication(), LocationTrackingService.class)
                .putExtra("MIN_INTERVAL", 0).putExtra("MIN_GPS_DISTANCE", 0);
        LocationTrackingService service = Robolectric.buildService(LocationTrackingService.class, start).create().startCommand(0, 1).get();
        assertNotNull("the service runs in the foreground", shadowOf(service).getLastForegroundNotification());

        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(10.7800);
        fix.setLongitude(106.7050);
        fix.setTime(System.currentTimeMillis());
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // The upload happens asynchronously, so `settle` polls until the server's shipper record
        // gains `lastLocation`.
        shadowOf(manager).simulateLocation(fix);
        settle(() -> server.shipper(DriverSession.DRIVER).has("lastLocation"));

        JsonObject sent = server.shipper(DriverSession.DRIVER).getAsJsonObject("lastLocation");
        // Both coordinates are compared with a 1e-6 tolerance because they come back from JSON as
        // doubles.
        assertEquals(10.7800, sent.get("latitude").getAsDouble(), 1e-6);
        assertEquals(106.7050, sent.get("longitude").getAsDouble(), 1e-6);
    }
}
