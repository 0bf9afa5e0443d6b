/*
 * Wraps a message field so that reads go through resolve. It also adapts map iteration so that
 * entries holding such a field hand out the resolved message instead of the wrapper. equals,
 * hashCode and toString all delegate to the resolved value, so a field behaves like its message.
 * Writes through a wrapped entry replace the field's value and leave the map entry in place.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

/**
 * Field whose message value is resolved through {@link LazyFieldBase} when accessed.
 */
public class LazyField extends LazyFieldBase {
    /**
     * Raw stored message. Callers read it through getLazyValue so that resolve is applied first.
     */
    public MessageLite lazyValue;

    /**
     * Returns the resolved message value of this field.
     */
    public MessageLite getLazyValue() {
        return resolve(lazyValue);
    }

    @Override
    public boolean equals(Object obj) {
        // obj is passed unchanged to the resolved message's equals and is not unwrapped first, so
        // the result depends entirely on that message's own equals.
        return getLazyValue().equals(obj);
    }

    @Override
    public int hashCode() {
        return getLazyValue().hashCode();
    }

    @Override
    public String toString() {
        return getLazyValue().toString();
    }

    /**
     * Iterator that wraps entries holding a {@link LazyField} so that their
     * values are resolved on access.
     */
    public static class LazyFieldIterator<K> implements Iterator<Map.Entry<K, Object>> {
        public Iterator<Map.Entry<K, Object>> iterator;

        public LazyFieldIterator(Iterator<Map.Entry<K, Object>> iterator) {
            this.iterator = iterator;
        }

        @SuppressWarnings("unchecked")
        @Override
        public Map.Entry<K, Object> next() {
            Map.Entry result = iterator.next();
            // Only entries whose value is a LazyField get wrapped; every other entry is returned
            // as is. hasNext and remove act directly on the underlying iterator.
            if (result.getValue() instanceof LazyField) {
                return new LazyFieldEntry<K>((Map.Entry<K, LazyField>) result);
            }
            return result;
        }

        @Override
        public boolean hasNext() {
            return iterator.hasNext();
        }

        @Override
        public void remove() {
            iterator.remove();
        }
    }


    /**
     * Entry that exposes the resolved message of a {@link LazyField} value.
     */
    public static class LazyFieldEntry<K> implements Map.Entry<K, Object> {
        public Map.Entry<K, LazyField> entry;

        public LazyFieldEntry(Map.Entry<K, LazyField> entry) {
            this.entry = entry;
        }

        @Override
        public K getKey() {
            return entry.getKey();
        }

        @Override
        public Object getValue() {
            LazyField field = entry.getValue();
            // A null field gives null instead of an attempt to resolve it.
            if (field == null) {
                return null;
            }
            return field.getLazyValue();
        }

        @Override
        public Object setValue(Object value) {
            // Non-message values are refused before the entry is touched. For accepted values the
            // result is whatever replaceValue returns for the stored field.
            if (!(value instanceof MessageLite)) {
                throw new IllegalArgumentException(
                        "LazyField now only used for MessageSet, "
                                + "and the value of MessageSet must be an instance of MessageLite");
            }
            return entry.getValue().replaceValue((MessageLite) value);
        }
    }

}
