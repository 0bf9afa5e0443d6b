/*
 * Kotlin Function0 whose single INSTANCE is handed to LazyKt.lazy, so the shared AddMoneyUseCase
 * is fetched from its companion only when the lazy value is first read.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AddMoneyUseCaseProvider extends Lambda<AddMoneyUseCase> implements Function0<AddMoneyUseCase> {

    public static final AddMoneyUseCaseProvider INSTANCE = new AddMoneyUseCaseProvider();

    public AddMoneyUseCaseProvider() {
        super(0);
    }

    @Override
    public final AddMoneyUseCase invoke() {
        return AddMoneyUseCase.Companion.getInstance();
    }
}
