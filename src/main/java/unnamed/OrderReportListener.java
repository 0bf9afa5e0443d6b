package unnamed;

/**
 * Told when the "orders needing a report" row of the Manage tab is tapped.
 */
public interface OrderReportListener {
    void onContainerClicked();
}
