package unnamed;

import lozi.loship_driver.model.payment_fee_method.PaymentFeeMethod;
import lozi.loship_driver.model.payment_fee_method.PaymentMethodName;

public final class PaymentFeeMethodPresenter3 extends BasePresenter<PaymentFeeMethodView> implements MessageView {

	public static final ResultTarget2[] delegatedProperties;
	public final Lazy addMoneyUseCaseLazy;

	public PaymentFeeMethodPresenter3 (PaymentFeeMethodView view) {
        super(view);
		Intrinsics.checkNotNullParameter(view, "view");
		// The use case is resolved only on first access through getAddMoneyUseCase.
		this.addMoneyUseCaseLazy = LazyKt.lazy(AddMoneyUseCaseProvider.INSTANCE);
	}

	@Override
	public void showMessage(String message) {
		// With no selected fee method, nothing is sent at all.
		PaymentFeeMethod selectedFeeMethod = getAddMoneyUseCase().getSelectedFeeMethod();
		if (selectedFeeMethod != null) {
			PaymentMethodName name = selectedFeeMethod.getMethod();
			if (name != null) {
				// CC and FULLPAYMENT go to the card channel, and both EPAY names go to the epay
				// channel.
				switch (name) {
					case CC:
					case FULLPAYMENT:
						MessageSender.sendCardMessage(message);
						return;
					case EPAYCC:
					case EPAYFULLPAYMENT:
						MessageSender.sendEpayMessage(message);
						return;
					default:
						break;
				}
			}

			// A null method name or any other name falls back to the card channel.
			MessageSender.sendCardMessage(message);
		}

	}

	public final AddMoneyUseCase getAddMoneyUseCase () {
		Lazy lazy = this.addMoneyUseCaseLazy;
		ResultTarget2 property = delegatedProperties[0];
		return (AddMoneyUseCase) lazy.getValue();
	}

	static {
		ReflectionVector propertyReference = new ReflectionVector(Reflection.getOrCreateKotlinClass(PaymentFeeMethodPresenter3.class), "addMoneyUseCase", "getAddMoneyUseCase()Llozi/loship_driver/usecase/AddMoneyUseCase;");
		delegatedProperties = new ResultTarget2[]{Reflection.property1(propertyReference)};
	}
}
