/*
 * Lets the wallet tab implement the rate-the-app callbacks under its own names: implementers write
 * only the three dismiss methods, and the default methods forward each RatingAppListener call to
 * one of them.
 */
package unnamed;

/**
 * The rate-the-app dialog's three outcomes under the wallet tab's names.
 */
public interface RatingDialogListener extends RatingAppListener {
    void dismissConfirmDialog(RatingAppDetailDialog dialog);

    void dismissDialog(RatingAppDetailDialog dialog);

    void dismissDialogOnCancel(RatingAppDetailDialog dialog);

    @Override
    default void onConfirm(RatingAppDetailDialog dialog) {
        dismissConfirmDialog(dialog);
    }

    @Override
    default void onLater(RatingAppDetailDialog dialog) {
        // The names cross over: later goes to dismissDialogOnCancel, and rate now goes to
        // dismissDialog.
        dismissDialogOnCancel(dialog);
    }

    @Override
    default void onRateNow(RatingAppDetailDialog dialog) {
        dismissDialog(dialog);
    }
}
