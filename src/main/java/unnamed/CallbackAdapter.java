package unnamed;

import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function1;

/**
 * Forwards every accept(obj) call unchanged to the wrapped function's invoke.
 */
public final class CallbackAdapter implements Consumer {

    public final Function1 function;

    public CallbackAdapter(Function1 function) {
        this.function = function;
    }

    @Override
    public final void accept(Object obj) {
        function.invoke(obj);
    }

}
