package unnamed;

/**
 * One shared no-op listener and factory serve every R, since the resource is never used.
 */
public class EmptyRequestListener<R> implements ResultTarget<R> {
    public static final ResultTargetFactory<?> EMPTY_FACTORY = new EmptyFactory<>();
    public static final EmptyRequestListener<?> EMPTY_LISTENER = new EmptyRequestListener<>();

    public static class EmptyFactory<R> implements ResultTargetFactory<R> {
        @Override
        public ResultTarget<R> build(DataSource dataSource, boolean isFirstResource) {
            // The factory returns the same shared listener on every call.
            return (ResultTarget<R>) EmptyRequestListener.EMPTY_LISTENER;
        }
    }

    public static <R> ResultTargetFactory<R> getEmptyFactory() {
        return (ResultTargetFactory<R>) EMPTY_FACTORY;
    }

    public static <R> ResultTarget<R> getEmptyListener() {
        return (ResultTarget<R>) EMPTY_LISTENER;
    }

    @Override
    public boolean transition(Object resource, ResultTarget.PlaceholderHolder target) {
        // Returns false for every resource and target.
        return false;
    }
}
