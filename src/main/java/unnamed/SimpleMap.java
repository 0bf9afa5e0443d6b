/*
 * HashMap subclass with static factories: copyOf makes a mutable copy, while ofPair and ofTwoPairs
 * return unmodifiable maps.
 */
package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class SimpleMap<K, V> extends HashMap<K, V> {

    public SimpleMap(Map<? extends K, ? extends V> map) {
        super(map);
    }

    static public <K, V> SimpleMap<K, V> copyOf(Map<? extends K, ? extends V> map) {
        return new SimpleMap<>(map);
    }

    static public <K, V> Map<K, V> ofPair(K k0, V v0) {
        Map<K, V> map = new HashMap<>(1);
        map.put(k0, v0);
        return Collections.unmodifiableMap(map);
    }

    static public <K, V> Map<K, V> ofTwoPairs(K k0, V v0, K k1, V v1) {
        Map<K, V> map = new HashMap<>(2);
        map.put(k0, v0);
        // If k1 equals k0, v1 replaces v0 and the returned map has one entry.
        map.put(k1, v1);
        return Collections.unmodifiableMap(map);
    }
}
