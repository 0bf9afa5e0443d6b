package unnamed;

public final class FunctionConsumer2<T> implements Consumer<T> {

	public final Mapper function;

	public FunctionConsumer2 (Mapper function) {
		this.function = function;
	}

	@Override
	public final void accept(T t) {
		// The result is discarded, but a null result still fails the check.
		Object result = this.function.map(t);
		Intrinsics.checkNotNullExpressionValue(result, "invoke(...)");
	}
}
