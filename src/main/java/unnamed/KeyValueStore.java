/*
 * Extends Glide's array-pool contract with remove and typed get by int key, a put for any value,
 * and clear.
 */
package unnamed;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

public interface KeyValueStore extends ArrayPool {
    void remove(int key);

    void clear();

    <T> T get(int key, Class<T> classOfT);

    <T> T getNullable(int key, Class<T> classOfT);

    <T> void put(T data);
}
