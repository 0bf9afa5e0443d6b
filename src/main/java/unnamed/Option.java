/*
 * A named option that carries a default value and an updater that writes the option into a
 * MessageDigest. Identity is the key alone. The key's bytes are encoded once with Key.CHARSET and
 * reused by updateDigest. The factories differ only in the default value and in whether a custom
 * updater is given; the shared empty updater writes nothing.
 */
package unnamed;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.util.Preconditions;

import java.security.MessageDigest;

public final class Option<T> {
    /**
     * Shared no-op updater, so options made by ofKey or ofValue leave the digest unchanged.
     */
    public static final Updater<Object> EMPTY_UPDATER = new Updater<Object>() {
        @Override
        public void update(byte[] keyBytes, Object obj, MessageDigest messageDigest) {
        }
    };
    /**
     * Filled lazily by getKeyBytes; because it is volatile, a thread sees bytes another thread
     * stored, and a race at worst encodes the same key twice.
     */
    public volatile byte[] keyBytes;
    public final String key;
    public final T value;
    public final Updater<T> updater;

    public interface Updater<T> {
        void update(byte[] keyBytes, T value, MessageDigest messageDigest);
    }

    public Option(String key, T value, Updater<T> updater) {
        // Empty keys and null updaters are rejected here; a null value is allowed, as ofKey relies
        // on.
        Preconditions.checkNotEmpty(key);
        this.key = key;
        this.value = value;
        Preconditions.checkNotNull(updater);
        this.updater = updater;
    }

    public static <T> Updater<T> getEmptyUpdater() {
        return (Updater<T>) EMPTY_UPDATER;
    }

    public final byte[] getKeyBytes() {
        if (this.keyBytes == null) {
            this.keyBytes = this.key.getBytes(Key.CHARSET);
        }
        return this.keyBytes;
    }

    public static <T> Option<T> ofKey(String key) {
        return new Option<>(key, null, getEmptyUpdater());
    }

    public static <T> Option<T> ofValue(String key, T value) {
        return new Option<>(key, value, getEmptyUpdater());
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof Option) {
            // Equality ignores value and updater, so two options with key "a" but different
            // defaults are equal.
            return this.key.equals(((Option) o).key);
        }
        return false;
    }

    public T getValue() {
        return this.value;
    }

    @Override
    public int hashCode() {
        return this.key.hashCode();
    }

    /**
     * The value written is the argument passed in, not the stored default.
     */
    public void updateDigest(T value, MessageDigest messageDigest) {
        this.updater.update(getKeyBytes(), value, messageDigest);
    }

    @Override
    public String toString() {
        return "Option{key='" + this.key + "'}";
    }

    public static <T> Option<T> ofWithUpdater(String key, T value, Updater<T> updater) {
        return new Option<>(key, value, updater);
    }
}
