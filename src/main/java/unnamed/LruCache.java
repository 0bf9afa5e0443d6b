/*
 * A size-bounded cache over an access-ordered LinkedHashMap. Each get or put moves its entry to
 * the tail, so the head is the least recently used entry, and trimming evicts from there. Sizes
 * come from sizeOf, which counts 1 per entry by default, and onEntryEvicted is an empty hook for
 * subclasses.
 */
package unnamed;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class LruCache<T, Y> {
  public final Map<T, Y> map = new LinkedHashMap<T, Y>(100, 0.75f, true);
  public long maxSize;
  public long currentSize;

  public LruCache(long size) {
    this.maxSize = size;
  }

  public synchronized Y get(T key) {
    return this.map.get(key);
  }

  public synchronized Y put(T key, Y value) {
    long size = sizeOf(value);
    // A value as large as the whole budget is never stored; it is reported as evicted and null is
    // returned. For example, with maxSize 1 and the default sizes, every put is rejected.
    if (size >= maxSize) {
      onEntryEvicted(key, value);
      return null;
    }
    if (value != null) {
      currentSize += size;
    }

    Y result = map.put(key, value);

    // Replacing a key subtracts the old value's size. An equal old value is not reported as
    // evicted.
    if (result != null) {
      currentSize -= sizeOf(result);

      if (!result.equals(value)) {
        onEntryEvicted(key, result);
      }
    }
    trimToSize();
    return result;
  }

  public synchronized Y remove(T key) {
    Y value = map.remove(key);
    if (value != null) {
      currentSize -= sizeOf(value);
    }
    return value;
  }

  public synchronized long getMaxSize() {
    return maxSize;
  }

  public void evictAll() {
    trimToSize(0);
  }

  public final void trimToSize() {
    trimToSize(maxSize);
  }

  public synchronized void trimToSize(long size) {
    while (currentSize > size) {
      Iterator<Map.Entry<T, Y>> iterator = map.entrySet().iterator();
      // The iterator's first entry is the least recently accessed one.
      Map.Entry<T, Y> last = iterator.next();
      Y value = last.getValue();
      currentSize -= sizeOf(value);
      T key = last.getKey();
      iterator.remove();
      onEntryEvicted(key, value);
    }
  }

  public int sizeOf(Y item) {
    return 1;
  }
  public void onEntryEvicted(T key, Y value) { }
}
