package unnamed;

import lozi.loship_driver.model.payment_fee_method.PaymentFeeMethod;

/**
 * The fine payment-method list, as its screen drives it.
 */
public interface FeeMethodPresenter extends Presenter {
    /** Loads the methods the fine can be paid with and marks the one chosen before. */
    void loadData();

    /** Marks the tapped method as the pending choice. */
    void onFeeMethodSelected(PaymentFeeMethod paymentFeeMethod);

    /** Keeps the pending choice for the fine and leaves the list (through the bank list if needed). */
    void submit();
}
