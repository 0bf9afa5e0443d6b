package unnamed;

import lozi.loship_driver.model.MyLocationModel;

/**
 * The my-location map screen (MyLocationFragment).
 */
public interface MyLocationView {

    /**
     * Asks for the location permission, or starts listening for a fix when it is granted.
     */
    void checkLocationPermission();

    void showLoading();

    void hideLoading();

    /**
     * Shows the location the server holds for the shipper; movingCamera jumps the map there
     * instead of animating.
     */
    void updateLocation(MyLocationModel location, boolean movingCamera);
}
