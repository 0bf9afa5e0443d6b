package unnamed;

/**
 * Holds an int value.
 */
public
abstract
class AbstractValueHolder<T> {
    /**
     * Public and mutable; any holder of a reference can change it.
     */
    public int value;
}
