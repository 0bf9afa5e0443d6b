package unnamed;

import org.reactivestreams.Subscription;

/**
 * Callback for a sequence of values of type T, its subscription, and its end by completion or
 * error.
 */
public interface ResultCallback<T> {

    /**
     * Receives the next value in the sequence.
     */
    void onNext(T data);

    /**
     * Receives the subscription.
     */
    void onSubscribe(Subscription subscription);

    /**
     * Call this to indicate that the data was successfully delivered.
     */
    void onComplete();

    /**
     * Call when error
     */
    void onError(Throwable error);
}
