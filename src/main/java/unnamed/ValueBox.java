/*
 * Serializable mutable holder for one value; toString gives "null" while it is empty.
 */
package unnamed;

import java.io.Serializable;

public final class ValueBox<T> implements Serializable {
    public T value;

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
