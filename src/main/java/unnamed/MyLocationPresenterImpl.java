/*
 * Drives the my-location map. onMapReady checks the permission and loads the stored location,
 * while refreshLocation uploads the current fix before loading. Every path ends in loadLocation,
 * which fetches from ShipperService and passes the result to the view with firstLocation. That
 * flag is cleared after the first non-null result. Both requests run on the io scheduler and
 * report back on the main thread.
 */
package unnamed;

import android.location.Location;

import java.util.ArrayList;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import lozi.loship_driver.model.LocationEntity;
import lozi.loship_driver.model.MyLocationModel;
import lozi.loship_driver.model.request.TrackingLocationRequest;
import lozi.loship_driver.model.response.BaseResponse;

/**
 * Shows the shipper's location as the server last stored it. A refresh first sends the device's
 * last known fix (as the tracking service does), so the map then shows where the shipper is now.
 */
public class MyLocationPresenterImpl extends BasePresenter<MyLocationView> implements MyLocationPresenter {
    /**
     * The first location shown moves the camera at once; later ones animate it.
     */
    public boolean firstLocation = true;

    public MyLocationPresenterImpl(MyLocationView view) {
        super(view);
    }

    @Override
    public void onMapReady() {
        view.checkLocationPermission();
        loadLocation();
    }

    @Override
    public void refreshLocation() {
        // No tracker or no fix yet: skip the upload and just show what the server has.
        Location location = LocationTracker.instance != null ? LocationTracker.instance.getLastLocation() : null;
        if (location == null) {
            loadLocation();
            return;
        }
        // Time is sent in seconds, e.g. 12,345 ms becomes 12.
        LocationEntity current = new LocationEntity(location.getLatitude(), location.getLongitude(), System.currentTimeMillis() / 1000, null);
        LoshipPreferences preferences = LoshipPreferences.getInstance();
        // Falls back to 0 when the app config or its location-update part is missing.
        int minDistance = preferences.getAppConfig() != null && preferences.getAppConfig().getLocationUpdate() != null
                ? preferences.getAppConfig().getLocationUpdate().getMinDistanceMeters() : 0;
        // Sent with an empty list of earlier points, so only the current fix goes up.
        TrackingLocationRequest request = new TrackingLocationRequest().createRequest(current, new ArrayList<LocationEntity>(), minDistance);
        view.showLoading();
        // Success and failure both go on to loadLocation, which owns hideLoading, so the map still
        // updates after a failed upload.
        addDisposable(ApiClient.createService(TrackingApi.class).trackLocation(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(sent -> loadLocation(), error -> {
                    error.printStackTrace();
                    loadLocation();
                }));
    }

    public void loadLocation() {
        view.showLoading();
        Observable<BaseResponse<MyLocationModel>> call = ApiClient.createService(ShipperService.class).getMyLocation();
        addDisposable(call
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    view.hideLoading();
                    if (response.getData() != null) {
                        // A response with no data leaves the map and firstLocation unchanged, so
                        // the next real result still jumps the camera.
                        view.updateLocation(response.getData(), firstLocation);
                        firstLocation = false;
                    }
                }, error -> {
                    error.printStackTrace();
                    view.hideLoading();
                }));
    }
}
