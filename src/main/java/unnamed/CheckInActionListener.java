package unnamed;

/**
 * The Orders tab's rows above the orders: the stand-by count row opens the stand-by list, the tab
 * row's help opens the help dialog.
 */
public interface CheckInActionListener {
    void openOrderStandby(String orderId);

    void showHelpDialog();
}
