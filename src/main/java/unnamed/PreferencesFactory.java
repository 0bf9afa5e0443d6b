package unnamed;

public final class PreferencesFactory extends LambdaBase<LoshipPreferences> implements ValueSupplier<LoshipPreferences> {
    public static final PreferencesFactory INSTANCE = new PreferencesFactory();

    public PreferencesFactory() {
        super(0);
    }

    /**
     * Each call returns LoshipPreferences.requireInstance(); the single INSTANCE serves as the
     * lazy supplier.
     */
    @Override
    public final LoshipPreferences invoke() {
        return LoshipPreferences.requireInstance();
    }
}
