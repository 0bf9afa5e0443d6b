package unnamed;

/**
 * Outcome of a wallet-app payment started through {@link PaymentLauncher}. A failure arrives through
 * showDialog with the dialog to show (null when there is nothing to say); screens override onError
 * or onFailure to receive it. onSuccess is called only when the wallet app reports the order paid.
 */
public abstract class PaymentCallback {

    public void showDialog(AlertDialogFragment dialog) {
        onError(dialog);
    }

    public void onError(AlertDialogFragment dialog) {
        onFailure(dialog);
    }

    public void onFailure(AlertDialogFragment dialog) {
    }

    public abstract void onSuccess(String transactionId);
}
