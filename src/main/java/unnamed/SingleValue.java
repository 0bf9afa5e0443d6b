package unnamed;

/**
 * Holds a single constant value and hands it to each subscriber.
 *
 * @param <T> the value type
 */
public final class SingleValue<T> extends RxSingle<T> implements ScalarSupplier<T> {

	public final T value;

	public SingleValue(T value) {
		this.value = value;
	}

	@Override
	public void subscribeActual(Observer<? super T> observer) {
		ScalarXMap.ScalarDisposable<T> sd = new ScalarXMap.ScalarDisposable<T>(observer, value);
		// onSubscribe comes first so the observer can dispose before run delivers the value.
		observer.onSubscribe(sd);
		sd.run();
	}

	@Override
	public T call() {
		return value;
	}
}
