/*
 * Supplies FeePaymentPresenter's lazy FineUseCase: the shared INSTANCE returns
 * FineUseCase.Companion.currentInstance() when invoked.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FineUseCaseFactory extends Lambda<FineUseCase> implements Function0<FineUseCase> {
    public static final FineUseCaseFactory INSTANCE = new FineUseCaseFactory();

    public FineUseCaseFactory() {
        super(0);
    }

    @Override
    public final FineUseCase invoke() {
        return FineUseCase.Companion.currentInstance();
    }
}
