package unnamed;

import java.util.List;

import lozi.loship_driver.model.payment_fee_method.PaymentFeeMethod;
import lozi.loship_driver.model.payment_fee_method.PaymentMethodName;

/**
 * View of the Igloo payment method list ({@link PaymentMethodFragment}).
 */
public interface IPaymentMethodView extends BaseView2 {
    /**
     * Shows the shipper wallet entry at the top; reCreateDefaultItem redraws it in place.
     */
    void selectPaymentMethod(PaymentFeeMethod paymentFeeMethod, boolean reCreateDefaultItem);

    void setPaymentMethods(List<? extends PaymentFeeMethod> paymentMethods, boolean reCreateDefaultItem);

    void showErrorMessage();

    /**
     * A method is chosen: the submit button may save it.
     */
    void enableSubmitButton();

    /**
     * The saved method needs a bank: opens the bank list.
     */
    void startPaymentFlow(PaymentMethodName paymentMethodName);

    /**
     * The saved method needs nothing more: leaves the list.
     */
    void onPaymentMethodChanged(PaymentFeeMethod paymentMethod);
}
