/*
 * Singleton no-argument function returning the shared AddMoneyUseCase instance, used as the
 * initializer of a lazy property.
 */
package unnamed;

public final class AddMoneyUseCaseProvider extends LambdaBase<AddMoneyUseCase> implements Function0<AddMoneyUseCase> {

	public static final AddMoneyUseCaseProvider INSTANCE = new AddMoneyUseCaseProvider();

	@Override
	public final AddMoneyUseCase invoke() {
		return AddMoneyUseCase.Companion.getInstance();
	}

    public AddMoneyUseCaseProvider () {
        super(0);
    }
}
