package unnamed;

/**
 * Consumer that passes each value to a function and ignores its result.
 */
public final class FunctionConsumer implements Consumer {
    
    public final Mapper function;

    public FunctionConsumer(Mapper function) {
        this.function = function;
    }

    @Override
    public final void accept( Object value) {
        this.function.map(value);
    }
}
