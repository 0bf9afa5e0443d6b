package unnamed;

/**
 * A navigation request with a key and one value.
 */
public class ValueAction<T> extends ImageSelectedEvent<T> {
    public final String key;

    public ValueAction(String key, T value) {
        super(value);
        this.key = key;
    }

    @Override
    public String getKey() {
        return key;
    }
}
