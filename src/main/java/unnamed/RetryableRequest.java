package unnamed;

import com.android.volley.VolleyError;

/**
 * Retry policy for a request.
 */
public interface RetryableRequest {


    int getCurrentTimeout();

    int getCurrentRetryCount();

    /**
     * Throw a VolleyError to stop retrying; return normally to allow another attempt.
     */
    void onRetry(VolleyError error) throws VolleyError;

}
