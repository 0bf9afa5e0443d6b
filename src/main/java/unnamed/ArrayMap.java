package unnamed;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

/**
 * Map view over SimpleArrayMap. The key, value and entry views come from one MapCollections
 * adapter, which is created on first use and reused after that.
 */
public class ArrayMap<K, V> extends SimpleArrayMap<K, V> implements Map<K, V> {

    /**
     * Biến dùng để thao tác với dữ liệu của map
     */
    public MapCollections<K, V> mapCollections;

    /**
     * Tạo khi chắc chắn biết trước số lượng dữ liệu cần thêm vào
     */
    public ArrayMap(int capacity) {
        super(capacity);
    }

    /**
     * Tạo map mặc định
     */
    public ArrayMap() {
    }

    /**
     * Tạo map từ một map khác
     */
    public ArrayMap(SimpleArrayMap<K, V> map) {
        super(map);
    }

    /**
     * Lấy ra toàn bộ dữ liệu của map trong cặp key-value
     *
     * @return {@link Set}
     */
    @Override
    public Set<Entry<K, V>> entrySet() {
        return getMapCollections().getEntrySet();
    }

    /**
     * Lấy ra danh sách dữ liệu key của map
     *
     * @return {@link Set}
     */
    @Override
    public Set<K> keySet() {
        return getMapCollections().getKeySet();
    }

    /**
     * Lấy ra danh sách dữ liệu value của map
     *
     * @return {@link Collection}
     */
    @Override
    public Collection<V> values() {
        return getMapCollections().getValues();
    }

    /**
     * @return {@link MapCollections}
     */
    public final MapCollections<K, V> getMapCollections() {
        // Every view method goes through here, so the adapter is built only once per map and later
        // views share it.
        if (mapCollections == null) {
            // collections chưa được tạo
            mapCollections = new MapCollections<K, V>() {

                @Override
                public int colGetSize() {
                    return size;
                }

                @Override
                public Object colGetEntry(int index, int offset) {
                    // Each entry takes two slots in array, so index picks the pair and offset
                    // picks the slot within it. For example, index 3 with offset 1 reads array[7].
                    return array[(index << 1) + offset];
                }

                @Override
                public int colIndexOfKey(Object key) {
                    return indexOf(key);
                }

                @Override
                public int colIndexOfValue(Object value) {
                    return indexOfValue(value);
                }

                @Override
                public Map<K, V> colGetMap() {
                    return ArrayMap.this;
                }

                @Override
                public void colPut(K key, V value) {
                    put(key, value);
                }

                @Override
                public V colSetValue(int location, V value) {
                    return setValueAt(location, value);
                }

                @Override
                public void colRemoveAt(int index) {
                    removeAt(index);
                }

                @Override
                public void colClear() {
                    clear();
                }
            };
        }
        return mapCollections;
    }

    /**
     * Xác nhận có tồn tại object trong Map hay không
     *
     * @param collection Danh sách object cần kiểm tra
     *
     * @return {@code true}: có tồn tại
     * {@code false}: ngược lại
     */
    public boolean containsAll(Collection<?> collection) {
        return MapCollections.containsAll(this, collection);
    }

    /**
     * Sao chép data của một map vào map hiện tại
     *
     * @param map Danh sách dữ liệu cần sao chép
     */
    @Override
    public void putAll(Map<? extends K, ? extends V> map) {
        // The map grows once to the largest size it could reach. When keys overlap, the final size
        // is smaller than this capacity.
        ensureCapacity(size + map.size());
        for (Entry<? extends K, ? extends V> entry : map.entrySet()) {
            // Each entry goes through put, so a key that is already present gets its value
            // replaced rather than duplicated.
            put(entry.getKey(), entry.getValue());
        }
    }
}
