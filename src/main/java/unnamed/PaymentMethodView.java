package unnamed;

import java.util.List;

import lozi.loship_driver.model.payment_fee_method.PaymentFeeMethod;
import lozi.loship_driver.model.payment_fee_method.PaymentMethodName;

/**
 * The add-money payment-method list as {@link PaymentMethodPresenter} drives it.
 */
public interface PaymentMethodView extends BaseView2 {
    void showPaymentMethods(List<PaymentFeeMethod> methods, boolean update);

    void showLoadError();

    /** A method is chosen, so the screen can go on. */
    void onPaymentMethodChanged();

    /** The chosen method pays from a bank the user has still to pick. */
    void showBankAccountRequired(PaymentMethodName methodName);

    /** The chosen method needs nothing more: on to the review. */
    void confirmPaymentMethod(PaymentFeeMethod method);
}
