package unnamed;

/**
 * Presenter of MyLocationFragment.
 */
public interface MyLocationPresenter extends BaseView {

    /**
     * The map is ready: check the permission and show the stored location.
     */
    void onMapReady();

    /**
     * Sends the device's current fix, then shows what the server stored.
     */
    void refreshLocation();
}
