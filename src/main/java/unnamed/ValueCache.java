package unnamed;

import com.facebook.common.references.CloseableReference;
import javax.annotation.Nullable;

/**
 * A cache of values keyed by {@code K}, each value held by a reference.
 */
public interface ValueCache<K, V> {

    /**
     * Stores a key, value pair in the cache.
     *
     * @param key   The cache key.
     * @param value The reference to the value for the key.
     * @return A reference, or null.
     */
    @Nullable
    public CloseableReference<V> put(K key, CloseableReference<V> value);

    /**
     * Retrieves the value associated with a key.
     *
     * @param key key of the item being retrieved.
     * @return A reference to the value, or null if it is not available in the cache.
     */
    @Nullable
    public CloseableReference<V> get(K key);
}
