package unnamed;

/**
 * Maps long keys to Objects. Keys are kept sorted in an array and looked up
 * with a binary search, so keys are not auto-boxed and no extra entry object
 * is needed for each mapping. Removed entries are only marked as deleted and
 * compacted lazily.
 *
 * <p>It is possible to iterate over the items in this container using
 * {@link #keyAt(int)} and {@link #valueAt(int)}. Iterating over the keys using
 * <code>keyAt(int)</code> with ascending values of the index returns the
 * keys in ascending order, or the values corresponding to the keys in ascending
 * order in the case of <code>valueAt(int)</code>.</p>
 */
public class LongObjectSparseMap<E> implements Cloneable {
  /**
   * Placeholder for a removed entry. It is compared by identity only, and its key stays in place
   * until gc() runs.
   */
  public static final Object DELETED = new Object();
  /**
   * True while some slot below size holds DELETED. The index-based accessors and size() compact
   * first when it is set.
   */
  public boolean needsGarbageCollection = false;

  /**
   * Creates a new map containing no mappings.
   */
  public LongObjectSparseMap() {
    this(10);
  }

  /**
   * Creates a new map containing no mappings that will not
   * require any additional memory allocation to store the specified
   * number of mappings.  If you supply an initial capacity of 0, the
   * map will be initialized with a light-weight representation
   * not requiring any additional array allocations.
   */
  public LongObjectSparseMap(int initialCapacity) {
    // A capacity of 0 allocates nothing. The first put or append grows the arrays once size
    // reaches their length.
    if (initialCapacity == 0) {
      this.keys = ArrayHelpers.EMPTY_LONGS;
      this.values = ArrayHelpers.EMPTY_OBJECTS;
    } else {
      // Capacity is rounded by idealLongArraySize, so it may be larger than requested.
      initialCapacity = ArrayHelpers.idealLongArraySize(initialCapacity);
      this.keys = new long[initialCapacity];
      this.values = new Object[initialCapacity];
    }
    this.size = 0;
  }

  @Override
  @SuppressWarnings("unchecked")
  public LongObjectSparseMap<E> clone() {
    try {
      LongObjectSparseMap<E> clone = (LongObjectSparseMap<E>) super.clone();
      // The arrays are copied so the two maps can change their slots independently. The stored
      // values themselves are shared.
      clone.keys = this.keys.clone();
      clone.values = this.values.clone();
      return clone;
    } catch (CloneNotSupportedException cnse) {
      // This cannot happen, because the class implements Cloneable.
      throw new AssertionError(cnse);
    }
  }

  /**
   * Gets the value mapped from the specified key, or <code>null</code>
   * if no such mapping has been made.
   */
  public E get(long key) {
    return get(key, null);
  }

  /**
   * Gets the value mapped from the specified key, or the specified value
   * if no such mapping has been made.
   */
  @SuppressWarnings("unchecked")
  public E get(long key, E valueIfKeyNotFound) {
    int i = ArrayHelpers.binarySearch(keys, size, key);
    // A deleted slot still holds its key, so a found index must also be checked against DELETED.
    if (i < 0 || values[i] == DELETED) {
      return valueIfKeyNotFound;
    } else {
      return (E) values[i];
    }
  }

  /**
   * Removes the mapping from the specified key, if there was any.
   */
  public void delete(long key) {
    // Only marks the slot. size and the indices stay unchanged until gc().
    int i = ArrayHelpers.binarySearch(keys, size, key);
    if (i >= 0) {
      if (values[i] != DELETED) {
        values[i] = DELETED;
        needsGarbageCollection = true;
      }
    }
  }

  /**
   * Removes the mapping at the specified index.
   */
  public void removeAt(int index) {
    if (values[index] != DELETED) {
      values[index] = DELETED;
      needsGarbageCollection = true;
    }
  }

  /**
   * Drops the entries marked as deleted and moves the remaining ones together.
   */
  public final void gc() {
    // Compaction is stable, so survivors keep ascending key order. For example, keys 1,2,3 with 2
    // deleted become 1,3 with size 2.
    int n = size;
    int o = 0;
    long[] keys = this.keys;
    Object[] values = this.values;

    for (int i = 0; i < n; i++) {
      Object val = values[i];

      if (val != DELETED) {
        if (i != o) {
          keys[o] = keys[i];
          values[o] = val;
          // Nulls the moved-from slot so the array does not keep that value reachable.
          values[i] = null;
        }

        o++;
      }
    }

    needsGarbageCollection = false;
    size = o;
  }

  /**
   * Adds a mapping from the specified key to the specified value,
   * replacing the previous mapping from the specified key if there
   * was one.
   */
  public void put(long key, E value) {
    int i = ArrayHelpers.binarySearch(keys, size, key);

    if (i >= 0) {
      values[i] = value;
    } else {
      // ~i turns the negative search result into the insertion point.
      i = ~i;

      // A deleted slot at the insertion point can take the key directly. It lies between its
      // neighbours, so order holds and size is unchanged.
      if (i < size && values[i] == DELETED) {
        keys[i] = key;
        values[i] = value;
        return;
      }

      // Compacts only when the arrays are full, so deleted slots are reclaimed before growing. The
      // search is then repeated because indices shift.
      if (needsGarbageCollection && size >= keys.length) {
        gc();

        // Search again because indices may have changed.
        i = ~ArrayHelpers.binarySearch(keys, size, key);
      }

      if (size >= keys.length) {
        int n = ArrayHelpers.idealLongArraySize(size + 1);

        long[] nkeys = new long[n];
        Object[] nvalues = new Object[n];

        System.arraycopy(keys, 0, nkeys, 0, keys.length);
        System.arraycopy(values, 0, nvalues, 0, values.length);

        keys = nkeys;
        values = nvalues;
      }

      // Shifts the tail right by one to open slot i.
      if (size - i != 0) {
        System.arraycopy(keys, i, keys, i + 1, size - i);
        System.arraycopy(values, i, values, i + 1, size - i);
      }

      keys[i] = key;
      values[i] = value;
      size++;
    }
  }

  /**
   * Returns the number of key-value mappings that this map
   * currently stores.
   */
  public int size() {
    // Compacts first so the count excludes deleted entries.
    if (needsGarbageCollection) {
      gc();
    }

    return size;
  }

  /**
   * Given an index in the range <code>0...size()-1</code>, returns
   * the key from the <code>index</code>th key-value mapping that this
   * map stores.
   *
   * <p>The keys corresponding to indices in ascending order are guaranteed to
   * be in ascending order, e.g., <code>keyAt(0)</code> will return the
   * smallest key and <code>keyAt(size()-1)</code> will return the largest
   * key.</p>
   */
  public long keyAt(int index) {
    // Compacts first so index covers only live entries, in ascending key order.
    if (needsGarbageCollection) {
      gc();
    }

    return keys[index];
  }

  /**
   * Given an index in the range <code>0...size()-1</code>, returns
   * the value from the <code>index</code>th key-value mapping that this
   * map stores.
   *
   * <p>The values corresponding to indices in ascending order are guaranteed
   * to be associated with keys in ascending order, e.g.,
   * <code>valueAt(0)</code> will return the value associated with the
   * smallest key and <code>valueAt(size()-1)</code> will return the value
   * associated with the largest key.</p>
   */
  @SuppressWarnings("unchecked")
  public E valueAt(int index) {
    if (needsGarbageCollection) {
      gc();
    }

    return (E) values[index];
  }

  /**
   * Returns an index for which {@link #keyAt} would return the
   * specified key, or a negative number if no keys map to the
   * specified key.
   * Beware that this is a log(N) operation on the number of keys.
   */
  public int indexOfKey(long key) {
    if (needsGarbageCollection) {
      gc();
    }
    return ArrayHelpers.binarySearch(keys, size, key);
  }

  /**
   * Removes all key-value mappings from this map.
   */
  public void clear() {
    // Values are nulled so they can be collected. Keys are left as they are, because size 0 hides
    // them.
    int n = size;
    Object[] values = this.values;

    for (int i = 0; i < n; i++) {
      values[i] = null;
    }

    size = 0;
    needsGarbageCollection = false;
  }

  /**
   * Puts a key/value pair into the array, optimizing for the case where
   * the key is greater than all existing keys in the array.
   */
  public void append(long key, E value) {
    // Takes the fast path only when key is strictly greater than the last key. Anything else goes
    // through put to keep the keys sorted.
    if (size != 0 && key <= keys[size - 1]) {
      put(key, value);
      return;
    }

    if (needsGarbageCollection && size >= keys.length) {
      gc();
    }

    int pos = size;
    if (pos >= keys.length) {
      int n = ArrayHelpers.idealLongArraySize(pos + 1);

      long[] nkeys = new long[n];
      Object[] nvalues = new Object[n];

      System.arraycopy(keys, 0, nkeys, 0, keys.length);
      System.arraycopy(values, 0, nvalues, 0, values.length);

      keys = nkeys;
      values = nvalues;
    }

    keys[pos] = key;
    values[pos] = value;
    size = pos + 1;
  }

  /**
   * {@inheritDoc}
   *
   * <p>This implementation composes a string by iterating over its mappings.
   */
  @Override
  public String toString() {
    // size() compacts first, so the loop below can read the size field directly.
    if (size() <= 0) {
      return "{}";
    }

    // 28 characters per entry is only an initial capacity; the builder grows past it.
    StringBuilder buffer = new StringBuilder(size * 28);
    buffer.append('{');
    for (int i = 0; i < size; i++) {
      if (i > 0) {
        buffer.append(", ");
      }
      long key = keyAt(i);
      buffer.append(key);
      buffer.append('=');
      E value = valueAt(i);
      // A map stored in itself would recurse endlessly inside append, so it is printed as a marker
      // instead.
      if (value != this) {
        buffer.append(value);
      } else {
        buffer.append("(this Map)");
      }
    }
    buffer.append('}');
    return buffer.toString();
  }

  /**
   * Only the first size entries are meaningful. Keys are ascending, and values may be DELETED
   * until gc().
   */
  public long[] keys;
  public int size;
  public Object[] values;
}
