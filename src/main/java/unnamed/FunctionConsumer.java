package unnamed;

import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function1;

/**
 * Consumer that passes each value to a function and ignores its result.
 */
public final class FunctionConsumer implements Consumer {
    
    public final Function1 function;

    public FunctionConsumer(Function1 function) {
        this.function = function;
    }

    @Override
    public final void accept( Object value) {
        this.function.invoke(value);
    }
}
