/*
 * Contract for a request that can be cancelled and checked for cancellation, with a nested
 * callback reporting start, failure and success in Glide's key, fetcher and data-source types.
 */
package unnamed;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.data.DataFetcher;

public interface CancelableRequest {
    boolean isCancelled();

    void cancel();

    interface RequestCallback {
        void onLoadFailed(Key key, Exception e, DataFetcher<?> data,
                          DataSource dataSource);

        void onStarted();

        void onLoadSucceeded(Key key, Object data,
                             DataFetcher<?> fetcher, DataSource dataSource, Key attemptedKey);
    }
}
