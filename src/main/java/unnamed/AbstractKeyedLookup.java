/*
 * Adapts a keyed lookup: the factory comes from the delegate cast to KeyedLookup, apply forwards
 * to get, and asMap hands this instance to Reflection.d.
 */
package unnamed;

public abstract class AbstractKeyedLookup extends BaseDialog implements KeyedLookup {

    @Override
    public Transformer.Factory getFactory() {
        return ((KeyedLookup) getDelegate()).getFactory();
    }

    @Override
    public Object apply(Object key) {
        return get(key);
    }

    @Override
    public Invoker asMap() {
        return Reflection.d(this);
    }
}
