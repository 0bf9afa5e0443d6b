package unnamed;

/**
 * Choices of OrderReportDialog. The dialog calls the onRequestBuyBack-style names;
 * OrderDetailFragment implements the *Selected names, which these defaults forward to.
 */
public interface OptionalReportListener {

    /** "Another reason": the free-text report. */
    void onReportSelected();

    void onIncorrectDistanceSelected();

    /** Contact report for a non-partner merchant. */
    void onCooperateSelected();

    /** Buy-back: the return request with insurance. */
    void onReturnSelected();

    /** Suspicious order. */
    void onFraudSelected();

    default void onRequestBuyBack() {
        onReturnSelected();
    }

    default void onIncorrectDistance() {
        onIncorrectDistanceSelected();
    }

    default void onContactReason() {
        onCooperateSelected();
    }

    default void onAnotherReason() {
        onReportSelected();
    }

    default void onSuspiciousOrder() {
        onFraudSelected();
    }
}
