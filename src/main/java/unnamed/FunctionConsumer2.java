/*
 * Adapts a Kotlin one-argument function to an RxJava Consumer. Each accepted value is passed to
 * the function; a null result throws NullPointerException, and any other result is discarded.
 */
package unnamed;

import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class FunctionConsumer2<T> implements Consumer<T> {

	public final Function1 function;

	public FunctionConsumer2 (Function1 function) {
		this.function = function;
	}

	@Override
	public final void accept(T t) {
		Object result = this.function.invoke(t);
		Intrinsics.checkNotNullExpressionValue(result, "invoke(...)");
	}
}
