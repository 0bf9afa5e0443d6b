/*
 * Zero-argument Kotlin function that returns OrderUseCase.Companion.getInstance().
 * OrderListPresenter passes INSTANCE to LazyKt.lazy, so the use case is fetched on first use.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OrderUseCaseFactory extends Lambda<OrderUseCase> implements Function0<OrderUseCase> {
    public static final OrderUseCaseFactory INSTANCE = new OrderUseCaseFactory();

    @Override
    public final OrderUseCase invoke() {
        return OrderUseCase.Companion.getInstance();
    }

    public OrderUseCaseFactory() {
        super(0);
    }
}
