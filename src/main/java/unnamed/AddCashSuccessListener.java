package unnamed;

/**
 * The wallet tab's pending cash deposit row: cancel asks to cancel the request, the address link
 * lists the offices to pay at.
 */
public interface AddCashSuccessListener {
    void showCancelAddMoneyDialog(int depositRequestId);

    void openAdvancePlace();
}
