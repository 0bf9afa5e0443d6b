package unnamed;

import io.reactivex.disposables.Disposable;

/**
 * Receives a subscription's Disposable and its completion or error signal.
 */
public interface ResultCallback2<T> {
    void onComplete();

    void onError(Throwable e);

    void onSubscribe(Disposable d2);
}
