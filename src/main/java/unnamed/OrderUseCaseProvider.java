package unnamed;

public final class OrderUseCaseProvider extends yg0<OrderUseCase> implements rf0<OrderUseCase> {
    public static final OrderUseCaseProvider INSTANCE = new OrderUseCaseProvider();

    public OrderUseCaseProvider() {
        super(0);
    }

    @Override
    public final OrderUseCase b() {
        // Each call asks OrderUseCase.Companion for its instance; nothing is stored here.
        return OrderUseCase.Companion.getInstance();
    }
}
