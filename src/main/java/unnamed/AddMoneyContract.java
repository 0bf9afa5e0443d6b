package unnamed;

/**
 * The add-money review's presenter, as its screen drives it.
 */
public interface AddMoneyContract extends Presenter {
    /** Shows the amount, fee, total and payment method chosen on the earlier steps. */
    void loadData();

    /** Starts paying with the chosen method. */
    void submitPayment();

    /** Sends the MoMo app's payment token to the server. */
    void payWithMomo(String momoData, String phoneNumber);

    default void onJoin() {
        submitPayment();
    }

    default void onPaymentResult(String momoData, String phoneNumber) {
        payWithMomo(momoData, phoneNumber);
    }
}
