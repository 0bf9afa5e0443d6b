/*
 * Zero-argument function used as the lazy initializer in OrderLinePresenter. Each invoke returns
 * OrderUseCase.Companion.getInstance(), and the single INSTANCE is shared.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OrderUseCaseInitializer extends Lambda<OrderUseCase> implements Function0<OrderUseCase> {
    public static final OrderUseCaseInitializer INSTANCE = new OrderUseCaseInitializer();

    public OrderUseCaseInitializer() {
        super(0);
    }

    @Override
    public final OrderUseCase invoke() {
        return OrderUseCase.Companion.getInstance();
    }
}
