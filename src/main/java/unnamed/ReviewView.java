package unnamed;

/**
 * The VBI purchase review's own calls, on top of {@link DriverPaymentView}.
 */
public interface ReviewView extends BaseListener {
    /**
     * Opens the payment method list.
     */
    void navigateToNext();
}
