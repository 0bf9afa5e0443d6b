package unnamed;

/**
 * The wallet tab's withdraw row: help shows the offices, cancel (shown while the withdraw waits on
 * fraud reports) opens those reports, and a tap on a finished withdraw starts a new one.
 */
public interface WithdrawListener {
    void openWithdrawPlace();

    void openOrderReport(int withdrawId);

    void onOkClicked();

    default void onHelpClicked() {
        openWithdrawPlace();
    }

    default void onCancelClicked(int withdrawId) {
        openOrderReport(withdrawId);
    }
}
