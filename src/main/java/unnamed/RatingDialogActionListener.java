/*
 * Lets the Orders tab implement the rate-the-app callbacks under its own names: implementers write
 * only the three onDialog methods, and the default methods forward each RatingAppListener call,
 * passing the dialog through.
 */
package unnamed;

/**
 * The rate-the-app dialog's three outcomes under the Orders tab's names.
 */
public interface RatingDialogActionListener extends RatingAppListener {
    void onDialogConfirmed(RatingAppDetailDialog dialog);

    void onDialogClosed(RatingAppDetailDialog dialog);

    void onDialogDismissed(RatingAppDetailDialog dialog);

    @Override
    default void onConfirm(RatingAppDetailDialog dialog) {
        onDialogConfirmed(dialog);
    }

    @Override
    default void onLater(RatingAppDetailDialog dialog) {
        // Later maps to closed and rate now to dismissed, not the other way round.
        onDialogClosed(dialog);
    }

    @Override
    default void onRateNow(RatingAppDetailDialog dialog) {
        onDialogDismissed(dialog);
    }
}
