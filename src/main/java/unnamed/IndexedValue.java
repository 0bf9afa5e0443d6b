/*
 * Immutable pair of an int index and a value, with equality, hashing and destructuring based on
 * both.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * A value paired with its index.
 *
 * @param <T> the type of the value
 */
public final class IndexedValue<T> {
    public final int index;
    public final T value;

    public IndexedValue(int index, T value) {
        this.index = index;
        this.value = value;
    }

    public final int getIndex() {
        return this.index;
    }

    public final T getValue() {
        return this.value;
    }

    /**
     * component1 and component2 let Kotlin code destructure the pair as (index, value).
     */
    public final int component1() {
        return this.index;
    }

    public final T component2() {
        return this.value;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            return (o instanceof IndexedValue) && this.index == ((IndexedValue) o).index && Intrinsics.areEqual(this.value, ((IndexedValue) o).value);
        }
        return true;
    }

    @Override
    public int hashCode() {
        T t = this.value;
        // A null value hashes as 0. Index 2 with a value hash of 7 gives 2 * 31 + 7 = 69.
        return (this.index * 31) + (t != null ? t.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "IndexedValue(index=" + this.index + ", value=" + this.value + ")";
    }
}
