package unnamed;

/**
 * Supplies the use case for the lazily initialised presenter property.
 */
public final class UseCaseProvider extends Lambda<AddMoneyUseCase> implements Function0<AddMoneyUseCase> {
    /**
     * A single shared instance. Each invoke returns AddMoneyUseCase.Companion.getInstance().
     */
    public static final UseCaseProvider instance = new UseCaseProvider();

    @Override
    public final AddMoneyUseCase invoke() {
        return AddMoneyUseCase.Companion.getInstance();
    }

    public UseCaseProvider() {
        // Arity 0, matching Function0.
        super(0);
    }
}
