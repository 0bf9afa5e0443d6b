package unnamed;

/**
 * A Binding whose value is given at construction.
 */
public abstract class ConstantHolder<T> extends Binding<T> {
    public ConstantHolder(T value) {
        super(value);
    }
}
