/*
 * Registry that maps classes to RequestFactory instances. register appends entries in order.
 * getFactory returns the factory of the first entry whose class is the requested class or a
 * supertype of it, and null when none matches. Both methods synchronize on the registry instance.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class TypeRegistry {
    public final List<Entry<?>> entries = new ArrayList<>();

    public synchronized <Z> void register(Class<Z> clazz, RequestFactory<Z> factory) {
        entries.add(new Entry<>(clazz, factory));
    }

    public synchronized <Z> RequestFactory<Z> getFactory(Class<Z> clazz) {
        int size = entries.size();
        for (int i = 0; i < size; i++) {
            Entry<?> entry = entries.get(i);
            // The first match in registration order wins: with Object registered before String, a
            // lookup for String returns the Object factory.
            if (entry.matches(clazz)) {
                @SuppressWarnings("unchecked")
                Entry<Z> casted = (Entry<Z>) entry;
                return casted.factory;
            }
        }

        return null;
    }

    public static final class Entry<T> {
        public final Class<T> type;
        public final RequestFactory<T> factory;

        public Entry(Class<T> type, RequestFactory<T> factory) {
            this.type = type;
            this.factory = factory;
        }

        public boolean matches(Class<?> otherType) {
            return type.isAssignableFrom(otherType);
        }
    }
}
