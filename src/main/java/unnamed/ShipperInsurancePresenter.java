package unnamed;

/**
 * Presenter of the VBI contract screen ({@link ShipperInsuranceFragment}).
 */
public interface ShipperInsurancePresenter extends Presenter {
    /**
     * Loads the shipper and the VBI package.
     */
    void init();
}
