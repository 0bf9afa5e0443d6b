package unnamed;

/**
 * Told when the shipper flips the on-duty switch of the check-in row: true goes on duty.
 */
public interface CheckInListener {
    void onStatusChanged(boolean isOnline);
}
