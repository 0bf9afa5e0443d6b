/*
 * Wraps a generic constant value and passes it unchanged to ConstantValue.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.resolve.constants.ConstantValue;

public abstract class ConstantHolder<T> extends ConstantValue<T> {
    public ConstantHolder(T value) {
        super(value);
    }
}
