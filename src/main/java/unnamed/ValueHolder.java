package unnamed;

/**
 * Holds one mutable value and writes it to a builder when encoded.
 */
public class ValueHolder<T> implements Identifiable {
    public T value;

    public ValueHolder(T value) {
        this.value = value;
    }

    @Override
    public void encode(ContributeBuilder builder) {
        // Writes whatever value is set at encode time.
        builder.withValue(this.value);
    }
}
