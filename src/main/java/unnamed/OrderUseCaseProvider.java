/*
 * Serves as the zero-argument Kotlin function behind the presenter's lazy use-case field,
 * returning the instance from OrderUseCase's companion accessor.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OrderUseCaseProvider extends Lambda<OrderUseCase> implements Function0<OrderUseCase> {
    public static final OrderUseCaseProvider INSTANCE = new OrderUseCaseProvider();

    public OrderUseCaseProvider() {
        super(0);
    }

    @Override
    public final OrderUseCase invoke() {
        return OrderUseCase.Companion.getInstance();
    }
}
