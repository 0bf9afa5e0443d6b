/*
 * Value key over two or three classes, compared and hashed by content; the set methods refill an
 * existing instance in place.
 */
package unnamed;

import com.bumptech.glide.util.Util;

/**
 * A key made of two or three classes.
 */
public class MultiClassKey {
    /**
     * first and second must be non-null before equals or hashCode, which call methods on them;
     * third may be null.
     */
    public Class<?> first;
    public Class<?> second;
    public Class<?> third;

    public MultiClassKey() {
    }

    public MultiClassKey(Class<?> first, Class<?> second) {
        set(first, second);
    }

    public MultiClassKey(Class<?> first, Class<?> second, Class<?> third) {
        set(first, second, third);
    }

    public void set(Class<?> first, Class<?> second) {
        set(first, second, null);
    }

    public void set(Class<?> first, Class<?> second, Class<?> third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public String toString() {
        // third is left out of the text.
        return "MultiClassKey{" + "first=" + first + ", second=" + second + '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || MultiClassKey.class != o.getClass()) return false;

        MultiClassKey that = (MultiClassKey) o;

        // Only third is compared null-tolerantly, through Util.bothNullOrEqual.
        return first.equals(that.first) && second.equals(that.second) && Util.bothNullOrEqual(third, that.third);

    }

    @Override
    public int hashCode() {
        // result = 31*(31*h(first)+h(second)) + h(third), where a null third counts as 0; calling
        // set after the key is stored in a hash map changes this value.
        int result = first.hashCode();
        result = 31 * result + second.hashCode();
        result = 31 * result + (third != null ? third.hashCode() : 0);
        return result;
    }
}
