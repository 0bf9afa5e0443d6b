package unnamed;

/**
 * Callback for a stream that ends without a value. No method uses T.
 */
public interface ResultCallback2<T> {
    void onComplete();

    void onError(Throwable e);

    void onSubscribe(Disposable2 d2);
}
