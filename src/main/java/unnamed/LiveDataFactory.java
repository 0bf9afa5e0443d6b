package unnamed;

/**
 * Each b() call builds a new, empty la. StatusLiveDataHolder keeps the one it gets.
 */
public final class LiveDataFactory extends yg0<la<LoanConfirmViewModel>> implements rf0<la<LoanConfirmViewModel>> {
    public static final LiveDataFactory INSTANCE;

    @Override
    public final la<LoanConfirmViewModel> b() {
        return new la<>();
    }

    public LiveDataFactory() {
        super(0);
    }

    static {
        INSTANCE = new LiveDataFactory();
    }
}
