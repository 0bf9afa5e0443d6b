/*
 * Callback for one result, passing a key, the result, a connection-error flag and an error object.
 */
package unnamed;

public interface OnResultListener {

    void onResult(ga key, ea.a result, boolean isConnectionError, ka error);
}
