package unnamed;

/**
 * Asked to confirm cancelling the cash deposit request with this id.
 */
public interface CancelDialogListener {
    void showCancelDialog(int moneyCashId);
}
