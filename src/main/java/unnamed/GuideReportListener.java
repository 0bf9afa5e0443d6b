package unnamed;

/**
 * Told when the "how to report" link above the orders needing a report is tapped.
 */
public interface GuideReportListener {
    void onViewGuideReportClicked();
}
