package unnamed;

/**
 * Forwards every a(obj) call unchanged to the wrapped function's e.
 */
public final class CallbackAdapter implements y90 {

    public final cg0 function;

    public CallbackAdapter(cg0 function) {
        this.function = function;
    }

    @Override
    public final void a(Object obj) {
        function.e(obj);
    }

}
