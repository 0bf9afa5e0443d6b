package unnamed;

/**
 * Value factory behind PaymentFeePresenter.fineUsecase.
 */
public final class FineUseCaseProvider extends LambdaBase<FineUseCase> implements ValueFactory<FineUseCase> {

    public static final FineUseCaseProvider INSTANCE = new FineUseCaseProvider();

    public FineUseCaseProvider() {
        super(0);
    }

    @Override
    public final FineUseCase create() {
        return FineUseCase.Companion.getInstance();
    }
}
