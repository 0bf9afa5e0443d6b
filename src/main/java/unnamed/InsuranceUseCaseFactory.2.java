/*
 * Kotlin lazy can only be a no-argument function, so this single reusable INSTANCE returns
 * InsuranceUseCase.Companion.getInstance() when invoked.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/* Supplies the shared InsuranceUseCase to the lazy insuranceUseCase property */
public final class InsuranceUseCaseFactory extends Lambda<InsuranceUseCase> implements Function0<InsuranceUseCase> {
    public static final InsuranceUseCaseFactory INSTANCE = new InsuranceUseCaseFactory();

    @Override
    public final InsuranceUseCase invoke() {
        return InsuranceUseCase.Companion.getInstance();
    }

    public InsuranceUseCaseFactory() {
        // Arity 0 matches Function0's no-argument invoke.
        super(0);
    }
}
