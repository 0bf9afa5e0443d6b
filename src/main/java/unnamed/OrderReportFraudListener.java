package unnamed;

/**
 * The orders-needing-a-report screen, as the guide link asks it to show the reporting guide.
 */
public interface OrderReportFraudListener extends GuideReportListener {
    void showReportDialog();

    @Override
    default void onViewGuideReportClicked() {
        showReportDialog();
    }
}
