/*
 * Holds one mutable value and describes itself to Hamcrest by appending that value to the
 * description.
 */
package unnamed;

import org.hamcrest.Description;
import org.hamcrest.SelfDescribing;

public class ValueHolder<T> implements SelfDescribing {
    public T value;

    public ValueHolder(T value) {
        this.value = value;
    }

    @Override
    public void describeTo(Description builder) {
        builder.appendValue(this.value);
    }
}
