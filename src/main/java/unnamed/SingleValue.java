package unnamed;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.internal.fuseable.ScalarCallable;
import io.reactivex.internal.operators.observable.ObservableScalarXMap;

/**
 * Holds a single constant value and hands it to each subscriber.
 *
 * @param <T> the value type
 */
public final class SingleValue<T> extends Observable<T> implements ScalarCallable<T> {

	public final T value;

	public SingleValue(T value) {
		this.value = value;
	}

	@Override
	public void subscribeActual(Observer<? super T> observer) {
		ObservableScalarXMap.ScalarDisposable<T> sd = new ObservableScalarXMap.ScalarDisposable<T>(observer, value);
		// onSubscribe comes first so the observer can dispose before run delivers the value.
		observer.onSubscribe(sd);
		sd.run();
	}

	@Override
	public T call() {
		return value;
	}
}
