/*
 * Kotlin zero-argument function that returns InsuranceUseCase.Companion.getInstance();
 * PaymentMethodPresenter2 passes the shared instance to LazyKt.lazy, so the use case is fetched on
 * first access.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class UseCaseProvider extends Lambda<InsuranceUseCase> implements Function0<InsuranceUseCase> {
    public static final UseCaseProvider instance = new UseCaseProvider();

    /**
     * The same shared instance, under the name ReturnOrderPresenter uses.
     */
    public static final UseCaseProvider INSTANCE = instance;

    public UseCaseProvider() {
        super(0);
    }

    @Override
    public final InsuranceUseCase invoke() {
        return InsuranceUseCase.Companion.getInstance();
    }
}
