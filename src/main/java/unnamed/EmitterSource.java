package unnamed;

import io.reactivex.ObservableEmitter;

/**
 * Callback that pushes values into the given emitter.
 *
 * @param <T> the value type
 */
public interface EmitterSource<T> {

    /**
     * May throw any exception. Handling it is left to whoever invokes this source.
     */
    void subscribe(ObservableEmitter<T> e) throws Exception;
}
