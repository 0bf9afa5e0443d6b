package unnamed;

/**
 * Supplies the shared OrderRepository for OrderLinePresenter's lazy orderUseCase.
 */
public final class OrderUseCaseInitializer extends LambdaBase<OrderRepository> implements Function0<OrderRepository> {
    public static final OrderUseCaseInitializer INSTANCE = new OrderUseCaseInitializer();

    public OrderUseCaseInitializer() {
        super(0);
    }

    @Override
    public final OrderRepository invoke() {
        return OrderRepository.Companion.getInstance();
    }
}
