package unnamed;

/**
 * Event posted on the {@link EventBus} carrying one value; the subclass names its key.
 */
public abstract class ImageSelectedEvent<T> extends ContextBinder {
    public T value;

    public ImageSelectedEvent(T value) {
        this.value = value;
    }

    public T getValue() {
        return value;
    }
}
