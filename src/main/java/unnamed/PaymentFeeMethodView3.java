/*
 * View contract for choosing a payment fee method. It shows and hides loading, lists the methods,
 * shows one method or the selected fee, and marks a method as selected by name.
 */
package unnamed;

import java.util.List;

import lozi.loship_driver.model.payment_fee_method.PaymentFeeMethod;
import lozi.loship_driver.model.payment_fee_method.PaymentMethodName;

public interface PaymentFeeMethodView3 extends BaseView2 {

	void hideLoading();

	void selectMethod(PaymentMethodName methodName);

	void showFeeMethod(PaymentFeeMethod data, boolean animate);

	void showLoading();

	void showMethods(List<? extends PaymentFeeMethod> methods, boolean animate);

	void showSelectedFee(PaymentFeeMethod selectedFeeMethod);
}
