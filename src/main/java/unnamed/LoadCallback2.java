package unnamed;

/**
 * A load whose result, once there, goes to onSuccess.
 */
public abstract class LoadCallback2<T> extends LoadRequest {
    public abstract void onSuccess(T result);
}
