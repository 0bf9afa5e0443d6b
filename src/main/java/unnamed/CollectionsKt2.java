/*
 * Collection helpers: one adds every element of an Iterable to a collection, the others remove
 * elements through the iterator according to a Mapper's Boolean result.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import kotlin.jvm.internal.Intrinsics;

public class CollectionsKt2 {
    public static final <T> boolean addAllTo(Collection<? super T> addAllTo, Iterable<? extends T> elements) {
        Intrinsics.checkParameterIsNotNull(addAllTo, "$this$addAll");
        Intrinsics.checkParameterIsNotNull(elements, "elements");
        // A Collection goes straight to addAll; any other Iterable is added one element at a time.
        if (!(elements instanceof Collection)) {
            boolean changed = false;
            Iterator<? extends T> it = elements.iterator();
            while (it.hasNext()) {
                T e = it.next();
                // changed turns true as soon as one add reports a change, so adding only
                // duplicates to a Set returns false.
                if (addAllTo.add(e)) {
                    changed = true;
                }
            }
            return changed;
        }
        return addAllTo.addAll((Collection) elements);
    }

    public static final <T> boolean removeAllMatching(Iterable<? extends T> removeAllMatching, Mapper<? super T, Boolean> predicate, boolean predicateResultToRemove) {
        Iterator<? extends T> it = removeAllMatching.iterator();
        boolean changed = false;
        while (it.hasNext()) {
            // An element is removed when the result equals predicateResultToRemove; a null result
            // throws on unboxing, and the iterator must support remove.
            if (predicate.map(it.next()).booleanValue() == predicateResultToRemove) {
                it.remove();
                changed = true;
            }
        }
        return changed;
    }

    public static final <T> boolean retainAllMatching(Iterable<? extends T> retainAll, Mapper<? super T, Boolean> predicate) {
        Intrinsics.checkParameterIsNotNull(retainAll, "$this$retainAll");
        Intrinsics.checkParameterIsNotNull(predicate, "predicate");
        // Passing false removes elements whose predicate is false, keeping those that return true.
        return removeAllMatching(retainAll, predicate, false);
    }
}
