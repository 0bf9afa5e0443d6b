package unnamed;

/**
 * Told when the shipper taps the bonus points of the check-in row.
 */
public interface EventPointHelper {
    void showBonusPointDialog();
}
