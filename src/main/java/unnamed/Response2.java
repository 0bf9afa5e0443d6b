package unnamed;

import com.android.volley.VolleyError;

/**
 * Encapsulates a parsed response for delivery.
 *
 * @param <T> Parsed type of this response
 */
public class Response2<T> {

    /** Callback interface for delivering parsed responses. */
    public interface ResponseListener<T> {
        /** Called when a response is received. */
        public void onResponse(T response);
    }

    /** Callback interface for delivering error responses. */
    public interface ErrorListener {
        /**
         * Called when an error has occurred.
         */
        public void onError(VolleyError error);
    }

    /** Returns a successful response containing the parsed result. */
    public static <T> Response2<T> success(T result, HttpCache.CacheEntry cacheEntry) {
        return new Response2<T>(result, cacheEntry);
    }

    /**
     * Returns a failed response containing the given error.
     */
    public static <T> Response2<T> error(VolleyError error) {
        return new Response2<T>(error);
    }

   /** Parsed response, or null in the case of error. */
    public final T result;

    /** Cache metadata for this response, or null in the case of error. */
    public final HttpCache.CacheEntry cacheEntry;

    /** Detailed error information, or null in the case of success. */
    public final VolleyError error;

    public boolean intermediate = false;

    /**
     * Returns whether this response is considered successful.
     */
    public boolean isSuccess() {
        // Success depends only on error being null. result may still be null on success, so check
        // this rather than result.
        return error == null;
    }

    /**
     * The success constructor always leaves error null.
     */
    public Response2(T result, HttpCache.CacheEntry cacheEntry) {
        this.result = result;
        this.cacheEntry = cacheEntry;
        this.error = null;
    }

    /**
     * Error responses always carry a null result and a null cacheEntry.
     */
    public Response2(VolleyError errorCode) {
        this.result = null;
        this.cacheEntry = null;
        this.error = errorCode;
    }
}
