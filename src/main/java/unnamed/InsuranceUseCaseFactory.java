/*
 * No-argument Kotlin function that returns InsuranceUseCase.Companion.getInstance(); its INSTANCE
 * serves as the initializer for lazily created use-case values.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class InsuranceUseCaseFactory extends Lambda<InsuranceUseCase>
implements Function0<InsuranceUseCase> {
    public static final InsuranceUseCaseFactory INSTANCE = new InsuranceUseCaseFactory();

    public InsuranceUseCaseFactory() {
        super(0);
    }

    @Override
    public final InsuranceUseCase invoke() {
        return InsuranceUseCase.Companion.getInstance();
    }
}
