package unnamed;

public interface CancelableRequest {
    boolean isCancelled();

    void cancel();

    /**
     * Load callbacks; failures carry the exception, the fetcher and the data source.
     */
    interface RequestCallback {
        void onLoadFailed(Key key, Exception e, DataFetcher<?> data,
                          DataSource dataSource);

        void onStarted();

        void onLoadSucceeded(Key key, Object data,
                             DataFetcher<?> fetcher, DataSource dataSource, Key attemptedKey);
    }
}
