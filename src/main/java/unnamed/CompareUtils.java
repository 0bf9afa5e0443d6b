/*
 * Null-tolerant comparison for Comparable values, ordering nulls first.
 */
package unnamed;

public class CompareUtils {
    // Nulls sort before any non-null value.
    @SuppressWarnings("unchecked")
    public static final <T extends Comparable<?>> int compareNullable(T first, T second) {
        // The same reference, including two nulls, gives 0 before any compareTo call.
        if (first == second) {
            return 0;
        } else if (first == null) {
            return -1;
        } else if (second == null) {
            return 1;
        } else {
            return ((Comparable<Object>) first).compareTo(second);
        }
    }
}
