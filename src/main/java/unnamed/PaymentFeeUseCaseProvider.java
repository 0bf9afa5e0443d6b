/*
 * Zero-argument Kotlin function that returns the shared InsuranceUseCase instance;
 * PaymentFeeMethodPresenter2 hands it to LazyKt.lazy, so the lookup happens on first use.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PaymentFeeUseCaseProvider extends Lambda<InsuranceUseCase> implements Function0<InsuranceUseCase> {

    public static final PaymentFeeUseCaseProvider INSTANCE = new PaymentFeeUseCaseProvider();

    public PaymentFeeUseCaseProvider() {
        super(0);
    }

    @Override
    public final InsuranceUseCase invoke() {
        return InsuranceUseCase.Companion.getInstance();
    }
}
