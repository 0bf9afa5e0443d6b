/*
 * Exposes a property reference as a resolvable value: reading it calls get(), and its load state
 * comes from the reflected property cast to Resolvable.
 */
package unnamed;

public abstract class AbstractDeferredValue extends PropertyReferenceImpl implements Resolvable {
    @Override
    public Object getValue() {
        return get();
    }

    @Override
    public Invoker toFuture() {
        return Reflection.property0(this);
    }

    @Override
    public LoadState getLoadState() {
        return ((Resolvable) getReflectedProperty()).getLoadState();
    }
}
