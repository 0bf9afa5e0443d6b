/*
 * Calls the my-location presenter directly with a view stub that ignores every callback except
 * `updateLocation`, which it records as text. After a refresh, the test waits for the first
 * update. It then checks both the update's contents and the latitude the server now holds for the
 * driver.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static unnamed.DriverSession.settle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lozi.loship_driver.model.MyLocationModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.Backend;

/**
 * Job 11 (my location): refreshing the map sends where the phone is now, then shows the location
 * the server holds, moving the camera the first time.
 */
@RunWith(RobolectricTestRunner.class)
public class MyLocationJobTest {

    @After
    public void forgetTheSession() throws Exception {
        DriverSession.forgetUseCases();
    }

    @Test
    public void theMapShowsWhereTheServerLastSawTheDriver() throws Exception {
        Backend server = DriverSession.open(DriverSession.DRIVER);
        DriverSession.locatedAt(10.7769, 106.7009);
        // The list is synchronized because the presenter's callbacks add to it while the test
        // thread polls it in `settle`.
        final List<String> calls = Collections.synchronizedList(new ArrayList<>());
        MyLocationPresenterImpl presenter = new MyLocationPresenterImpl(new MyLocationView() {
            @Override public void checkLocationPermission() { }
            @Override public void showLoading() { }
            @Override public void hideLoading() { }
            @Override public void updateLocation(MyLocationModel location, boolean movingCamera) {
                // Each update is recorded as "lat,lng movingCamera", so "10.7769,106.7009 true"
                // means an update at the located point that moves the camera.
                calls.add(location.getLatitude() + "," + location.getLongitude() + " " + movingCamera);
            }
        });

        presenter.refreshLocation();
        settle(() -> !calls.isEmpty());

        // Comparing against a one-element list also fails if a second update arrived by this
        // point.
        assertEquals(List.of("10.7769,106.7009 true"), calls);
        assertEquals(10.7769, server.shipper(DriverSession.DRIVER).getAsJsonObject("lastLocation").get("latitude").getAsDouble(), 1e-6);
    }
}
