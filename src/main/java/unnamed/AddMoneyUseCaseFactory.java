/*
 * Zero-argument Kotlin function whose shared INSTANCE returns
 * AddMoneyUseCase.Companion.getInstance(), used as a lazy initializer.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AddMoneyUseCaseFactory extends Lambda<AddMoneyUseCase> implements Function0<AddMoneyUseCase> {
    public static final AddMoneyUseCaseFactory INSTANCE = new AddMoneyUseCaseFactory();

    public AddMoneyUseCaseFactory() {
        // Arity 0 matches Function0.
        super(0);
    }

    @Override
    public final AddMoneyUseCase invoke() {
        return AddMoneyUseCase.Companion.getInstance();
    }
}
