/*
 * Combines a Kotlin property of R with a Mapper, adding get(input) and access to a nested Factory.
 */
package unnamed;

import kotlin.reflect.KProperty;

public interface Transformer<T, R> extends KProperty<R>, Mapper<T, R> {

    interface Factory<T, R> extends KProperty.Getter, Mapper {
    }

    R get(T input);

    Factory<T, R> getFactory();
}
