package unnamed;

/**
 * Presenter of the trial shipper's info screen (ShipperTrialFragment): shows the shipper it is
 * given, re-reads the shipper record to let an activated shipper through (showEmpty), and signs
 * the driver out (hideLoading). The calls are ShipperView2's.
 */
public interface ShipperTrialPresenter extends ShipperView2 {
}
