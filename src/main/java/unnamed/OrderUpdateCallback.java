package unnamed;

/**
 * Told the order as the server returned it after a status change.
 */
public interface OrderUpdateCallback<T> {
    void onSuccess(T baseObject);
}
