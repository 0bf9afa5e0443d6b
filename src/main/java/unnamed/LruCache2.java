/*
 * Keeps a synchronized, insertion-ordered map plus a running total of value sizes measured by the
 * descriptor. currentSize tracks the summed size of the values put and removed through this class,
 * and null values count as zero.
 */
package unnamed;

import com.facebook.imagepipeline.cache.ValueDescriptor;
import java.util.LinkedHashMap;

import javax.annotation.Nullable;
import javax.annotation.concurrent.GuardedBy;
import javax.annotation.concurrent.ThreadSafe;

@ThreadSafe
public class LruCache2<K, V> {
    @GuardedBy("this")
    public final LinkedHashMap<K, V> map = new LinkedHashMap();
    @GuardedBy("this")
    public int currentSize = 0;
    public final ValueDescriptor<V> sizeOf;

    public LruCache2(ValueDescriptor<V> sizeOf) {
        this.sizeOf = sizeOf;
    }

    @Nullable
    public synchronized V get(K key) {
        return (V) this.map.get(key);
    }

    public synchronized int size() {
        return this.map.size();
    }

    @Nullable
    public synchronized K eldestKey() {
        return this.map.isEmpty() ? null : this.map.keySet().iterator().next();
    }

    public synchronized int getCurrentSize() {
        return this.currentSize;
    }

    public final int safeSizeOf(V value) {
        return value == null ? 0 : this.sizeOf.getSizeInBytes(value);
    }

    @Nullable
    public synchronized V put(K key, V value) {
        // Removing before re-inserting moves an existing key to the tail, so eldestKey reports the
        // least recently put key. It also subtracts the old size first. Example: put(a, 10-byte
        // value) gives 10; a second put(a, 4-byte value) drops the total to 0, then raises it to
        // 4.
        V v = this.map.remove(key);
        this.currentSize -= this.safeSizeOf(v);
        this.map.put(key, value);
        this.currentSize += this.safeSizeOf(value);
        return v;
    }

    @Nullable
    public synchronized V remove(K key) {
        V v = this.map.remove(key);
        this.currentSize -= this.safeSizeOf(v);
        return v;
    }
}
