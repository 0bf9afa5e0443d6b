/*
 * Wraps AddMoneyUseCase.Companion.getInstance() as a zero-argument Kotlin function, so handing
 * INSTANCE to LazyKt.lazy fetches the use case on first access.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AddMoneyUseCaseInitializer extends Lambda<AddMoneyUseCase> implements Function0<AddMoneyUseCase> {
    public static final AddMoneyUseCaseInitializer INSTANCE = new AddMoneyUseCaseInitializer();

    @Override
    public final AddMoneyUseCase invoke() {
        return AddMoneyUseCase.Companion.getInstance();
    }

    public AddMoneyUseCaseInitializer() {
        super(0);
    }
}
