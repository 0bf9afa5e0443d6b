/*
 * Shows a message through the payment view that matches the selected fee method. When built for a
 * policy, the method comes from the insurance use case. Otherwise it comes from an add-money use
 * case that is created lazily on first use. Card methods and unknown or null method names go to
 * the card view, and Epay methods go to the Epay view.
 */
package unnamed;

import lozi.loship_driver.model.payment_fee_method.PaymentFeeMethod;
import lozi.loship_driver.model.payment_fee_method.PaymentMethodName;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class PaymentFeeMethodPresenter3 extends BasePresenter<PaymentFeeView> implements MessageView {

	/**
	 * Reflected addMoneyUseCase property, built once in the static block.
	 */
	public static final KProperty[] delegatedProperties;
	public final Lazy addMoneyUseCaseLazy;
	private final boolean forPolicy;

	public PaymentFeeMethodPresenter3 (PaymentFeeView view, boolean forPolicy) {
        super(view);
		Intrinsics.checkNotNullParameter(view, "view");
		this.addMoneyUseCaseLazy = LazyKt.lazy(AddMoneyUseCaseProvider.INSTANCE);
		this.forPolicy = forPolicy;
	}

	@Override
	public void showMessage(String message) {
		// The flag fixed at construction decides which use case supplies the selection.
		PaymentFeeMethod selectedFeeMethod = forPolicy ? InsuranceUseCase.getInstance().getSavedPaymentMethod()
				: getAddMoneyUseCase().getSelectedPaymentFeeMethod();
		// With no selected method, no view is shown at all.
		if (selectedFeeMethod != null) {
			PaymentMethodName name = selectedFeeMethod.getMethod();
			if (name != null) {
				switch (name) {
					case CC:
					case FULLPAYMENT:
						view.showCardPayment(message);
						return;
					case EPAYCC:
					case EPAYFULLPAYMENT:
						view.showEpayPayment(message);
						return;
					default:
						break;
				}
			}

			// Reached for a null method name or any name outside the four listed cases.
			view.showCardPayment(message);
		}

	}

	public final AddMoneyUseCase getAddMoneyUseCase () {
		Lazy lazy = this.addMoneyUseCaseLazy;
		KProperty property = delegatedProperties[0];
		return (AddMoneyUseCase) lazy.getValue();
	}

	static {
		// Describes the lazily delegated addMoneyUseCase property by its name and getter
		// signature.
		PropertyReference1Impl propertyReference = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(PaymentFeeMethodPresenter3.class), "addMoneyUseCase", "getAddMoneyUseCase()Llozi/loship_driver/usecase/AddMoneyUseCase;");
		delegatedProperties = new KProperty[]{Reflection.property1(propertyReference)};
	}
}
