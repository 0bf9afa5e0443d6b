/*
 * Static set helpers that match Kotlin standard library behaviour: a shared empty set, an
 * insertion-ordered set, sets built from varargs, and a size-based shrink of read-only sets.
 */
package unnamed;

import java.util.LinkedHashSet;
import java.util.Set;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.ArraysKt;
import kotlin.collections.EmptySet;
import kotlin.collections.MapsKt;

public class SetsKt {
    public SetsKt() {
    }

    public static final <T> Set<T> emptySet() {
        return (Set) EmptySet.INSTANCE;
    }

    public static final <T> LinkedHashSet<T> linkedSetOf(T... elements) {
        Intrinsics.checkParameterIsNotNull(elements, "elements");
        // Capacity comes from mapCapacity so all elements fit without rehashing. A duplicate keeps
        // its first position, so (b, a, b) gives [b, a].
        LinkedHashSet set = new LinkedHashSet(MapsKt.mapCapacity(elements.length));
        ArraysKt.toCollection(elements, set);
        return (LinkedHashSet) set;
    }

    public static final <T> Set<T> optimizeReadOnlySet(Set<? extends T> receiver) {
        Intrinsics.checkParameterIsNotNull(receiver, "$this$optimizeReadOnlySet");
        Set result;
        // Zero elements give the shared empty set and one gives an immutable single-element set;
        // larger sets are returned as they are, not copied.
        switch (receiver.size()) {
            case 0:
                result = SetsKt.emptySet();
                break;
            case 1:
                result = kotlin.collections.SetsKt.setOf(receiver.iterator().next());
                break;
            default:
                result = (Set) receiver;
                break;
        }

        return result;
    }

    public static final <T> Set<T> setOf(T... elements) {
        Intrinsics.checkParameterIsNotNull(elements, "elements");
        // An empty vararg returns the shared empty set instead of allocating a new one.
        return elements.length > 0 ? ArraysKt.toSet(elements) : (Set) emptySet();
    }
}
