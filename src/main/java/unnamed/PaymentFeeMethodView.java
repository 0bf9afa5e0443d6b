package unnamed;

import java.util.List;

import lozi.loship_driver.model.payment_fee_method.PaymentFeeMethod;
import lozi.loship_driver.model.payment_fee_method.PaymentMethodName;

/**
 * View of the VBI payment method list ({@link InsurancePaymentMethodFragment}).
 */
public interface PaymentFeeMethodView extends BaseView2 {
    void showError();

    /**
     * The methods other than the shipper wallet; inPlace redraws the rows where they are.
     */
    void showPaymentMethods(List<? extends PaymentFeeMethod> methods, boolean inPlace);

    /**
     * The shipper wallet, shown first.
     */
    void showSelected(PaymentFeeMethod wallet, boolean inPlace);

    /**
     * A method is chosen: the submit button may save it.
     */
    void enableSubmit();

    /**
     * The saved method needs a bank: opens the bank list.
     */
    void startPaymentAuth(PaymentMethodName method);

    /**
     * The saved method needs nothing more: leaves the list.
     */
    void onPaymentMethodClicked(PaymentFeeMethod method);
}
