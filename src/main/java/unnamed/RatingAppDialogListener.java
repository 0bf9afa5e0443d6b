/*
 * Lets the Manage tab implement the rate-the-app callbacks under its own names: implementers write
 * only the three onFilter methods, and the default methods forward each RatingAppListener call to
 * one of them.
 */
package unnamed;

/**
 * The rate-the-app dialog's three outcomes under the Manage tab's names.
 */
public interface RatingAppDialogListener extends RatingAppListener {
    void onFilterConfirm(RatingAppDetailDialog dialog);

    void onFilterCancel(RatingAppDetailDialog dialog);

    void onFilterDismiss(RatingAppDetailDialog dialog);

    @Override
    default void onConfirm(RatingAppDetailDialog dialog) {
        onFilterConfirm(dialog);
    }

    @Override
    default void onLater(RatingAppDetailDialog dialog) {
        // The pairing is not by name: later goes to cancel, and rate now goes to dismiss.
        onFilterCancel(dialog);
    }

    @Override
    default void onRateNow(RatingAppDetailDialog dialog) {
        onFilterDismiss(dialog);
    }
}
