/*
 * A zero-argument function whose shared INSTANCE returns OrderUseCase.Companion.getInstance() each
 * time it is invoked. It serves as the initializer of the presenter's lazy use case.
 */
package unnamed;

public final class OrderUseCaseFactory extends LambdaBase<OrderUseCase> implements Function0<OrderUseCase> {
    public static final OrderUseCaseFactory INSTANCE = new OrderUseCaseFactory();

    public OrderUseCaseFactory() {
        super(0);
    }

    @Override
    public final OrderUseCase invoke() {
        return OrderUseCase.Companion.getInstance();
    }
}
