package unnamed;

/**
 * One load. The loader hands it the callback that is told of its progress, which also marks the
 * start of the load, and then runs execute.
 */
public abstract class LoadRequest {
    public LoadCallback callback;

    @SuppressWarnings("unchecked")
    public void setLoadCallback(LoadCallback callback) {
        this.callback = callback;
        onStart();
    }

    public abstract void execute();

    @SuppressWarnings("unchecked")
    public void onStart() {
        if (callback != null) {
            callback.onLoading(this);
        }
    }
}
