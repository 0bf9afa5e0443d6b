/*
 * Supplies the shared InsuranceUseCase to a Kotlin lazy delegate: invoke returns
 * InsuranceUseCase.Companion.getInstance(), through one instance built statically as INSTANCE.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class InsuranceUseCaseProvider extends Lambda<InsuranceUseCase> implements Function0<InsuranceUseCase> {

    public static final InsuranceUseCaseProvider INSTANCE;

    @Override
    public final InsuranceUseCase invoke() {
                         return InsuranceUseCase.Companion.getInstance();
            }

        public InsuranceUseCaseProvider() {

                // Arity 0 matches Function0's no-argument invoke.
                super(0);
           }

        static {
                   InsuranceUseCaseProvider provider = new InsuranceUseCaseProvider();

            INSTANCE = provider;
       }
}
