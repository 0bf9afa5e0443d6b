/*
 * Open-addressing hash set with linear probing over a power-of-two array. Add and remove start at
 * hash(hashCode) masked to the array length and step forward one slot at a time. Removal shifts
 * later keys back instead of leaving markers, so a null slot always ends a probe run. The fields
 * are public and nothing is synchronized, and a null value fails on its hashCode call.
 */
package unnamed;

import io.reactivex.internal.util.Pow2;

public final class ObjectHashSet<T> {

    public T[] table;
    public int size;

    public int mask;
    public final float loadFactor;
    public int threshold;

    public ObjectHashSet() {
        this(16, 0.75F);
    }

    public ObjectHashSet(int initialCapacity, float loadFactor) {
        this.loadFactor = loadFactor;
        // Rounding up, for example 10 to 16, lets "& mask" stand in for a modulo.
        int capacity = Pow2.roundToPowerOfTwo(initialCapacity);
        mask = capacity - 1;
        // With the defaults, 16 * 0.75 gives a threshold of 12.
        threshold = (int) (capacity * loadFactor);
        table = (T[]) new Object[capacity];
    }

    public boolean add(T value) {
        T key;
        T[] tab = table;
        int mask = this.mask;
        int idx = hash(value.hashCode()) & mask;

        if ((key = tab[idx]) == null) {
            tab[idx] = value;
            // Increase size and check threshold
            if (++size >= threshold) {
                // The check runs after the insert, so with the defaults the twelfth element
                // doubles the table to 32.
                resize();
            }
            return true;
        }

        if (key.equals(value)) {
            return false;
        }

        // The probe wraps through the mask and needs a free slot to stop, which the threshold
        // keeps while loadFactor is below 1.
        while (true) {
            if ((key = tab[idx = (idx + 1) & mask]) == null) {
                tab[idx] = value;
                // Increase size and check threshold
                if (++size >= threshold) {
                    resize();
                }
                return true;
            }

            if (key.equals(value)) {
                return false;
            }
        }
    }

    public Object[] getTable() {
        return table;
    }

    public int getSize() {
        return size;
    }

    // Resize table twice the size
    public void resize() {
        T[] oldTab = table;
        int oldCapacity = oldTab.length;
        int newCapacity = oldCapacity * 2;

        int newMask = newCapacity - 1;
        T[] newTab = (T[]) new Object[newCapacity];

        // The loop counts down the known size and walks the old array downward, skipping nulls. It
        // stops after moving exactly size keys, without scanning any empty slots left below the
        // last key.
        int remainingItems = size;
        int j = oldCapacity;
        for (int i = remainingItems; i-- > 0; ) {
            while (oldTab[--j] == null) {
            }
            T key = oldTab[j];
            // The larger mask uses one more hash bit, so a key can land in a different slot than
            // before.
            int index = hash(key.hashCode()) & newMask;

            if (newTab[index] != null) {
                do {
                    index = (index + 1) & newMask;
                } while (newTab[index] != null);
            }

            newTab[index] = oldTab[j];
        }

        mask = newMask;
        threshold = (int) (newCapacity * loadFactor);
        table = newTab;
    }

    public boolean remove(T value) {
        T key;
        T[] tab = table;
        int mask = this.mask;
        int idx = hash(value.hashCode()) & mask;

        if ((key = tab[idx]) == null) {
            return false;
        }

        if (key.equals(value)) {
            // Returns true only from here; a value that is not found ends at a null slot and
            // returns false.
            return shiftKeys(idx, tab, mask);
        }

        do {
            if ((key = tab[idx = (idx + 1) & mask]) == null) {
                return false;
            }

            if (key.equals(value)) {
                return shiftKeys(idx, tab, mask);
            }
        } while (true);
    }

    /**
     * Fills the gap at slot by pulling back a later key in the run whose home slot is not
     * cyclically within (gap, its position]. For example, with mask 7 and a gap at 2, a key at 3
     * with home 1 moves to 2, and that slot becomes the new gap. A key at 4 with home 4 stays. A
     * null ends the run, and the current gap is cleared.
     */
    public boolean shiftKeys(int slot, T[] keys, int mask) {
        int last, slotCandidate;
        T key;
        size--;

        do {
            last = slot;
            do {
                slot = (slot + 1) & mask;
                key = keys[slot];

                if (key == null) {
                    keys[last] = null;
                    return true;
                }
                // home slot of this key
                slotCandidate = hash(key.hashCode()) & mask;
                // This branch covers the run not wrapping past the end of the array. The else
                // branch covers slot wrapping to below last.
                if (last <= slot) {
                    if (last >= slotCandidate || slotCandidate > slot) {
                        break;
                    }
                } else {
                    if (last >= slotCandidate && slotCandidate > slot) {
                        break;
                    }
                }
            } while (true);

            keys[last] = key;
        } while (true);
    }

    /**
     * The multiply spreads the bits, and the XOR folds the high 16 bits into the low ones, which
     * are the only bits the mask keeps.
     */
    public static int hash(int x) {
        int h = x * -1640531527;
        return h ^ h >>> 16;
    }
}
