package unnamed;

/**
 * Holds one context object set through baseOn, which returns the binder itself for chaining; the
 * subscriber is that same context.
 */
public abstract class ContextBinder {

    public Object mContext;

    public ContextBinder baseOn(Object context) {
        mContext = context;
        return this;
    }

    public Object getContext() {
        return mContext;
    }

    public abstract String getKey();

    public Object getSubscriber() {
        return mContext;
    }

}
