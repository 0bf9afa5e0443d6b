package unnamed;

/**
 * Supplies OrderUseCase.Companion.getInstance() to the presenter's orderUseCaseLazy.
 */
public final class OrderUseCaseFactory extends yg0<OrderUseCase> implements rf0<OrderUseCase> {
    public static final OrderUseCaseFactory INSTANCE = new OrderUseCaseFactory();

    @Override
    public final OrderUseCase b() {
        return OrderUseCase.Companion.getInstance();
    }

    public OrderUseCaseFactory() {
        super(0);
    }
}
