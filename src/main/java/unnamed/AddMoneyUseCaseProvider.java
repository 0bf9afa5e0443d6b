package unnamed;

/**
 * Value factory behind AddMoneyPresenter.addMoneyUseCase; create defers to
 * AddMoneyUseCase.Companion.
 */
public final class AddMoneyUseCaseProvider extends LambdaBase<AddMoneyUseCase> implements ValueFactory<AddMoneyUseCase> {

    public static final AddMoneyUseCaseProvider INSTANCE = new AddMoneyUseCaseProvider();

    public AddMoneyUseCaseProvider() {
        super(0);
    }

    @Override
    public final AddMoneyUseCase create() {
        return AddMoneyUseCase.Companion.getInstance();
    }
}
