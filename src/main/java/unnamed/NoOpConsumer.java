package unnamed;

// Ignores every result it receives.
public final class NoOpConsumer<T> implements Consumer<VaccineSubmitResult> {
    /**
     * Shared instance; the presenter subscribes submitResult with it.
     */
    public static final NoOpConsumer INSTANCE = new NoOpConsumer();

    @Override
    public final void accept(VaccineSubmitResult vaccineSubmitResult) {
    }
}
