/*
 * Adapts an Enumeration to a read-only Iterator by forwarding hasNext and next to hasMoreElements
 * and nextElement.
 */
package unnamed;

import java.util.Enumeration;
import java.util.Iterator;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.markers.KMappedMarker;

public class EnumerationsKt {
    public static final <T> Iterator<T> iterator(Enumeration<T> enumeration) {
        Intrinsics.checkParameterIsNotNull(enumeration, "$this$iterator");
        final class EnumerationIterator implements Iterator<T>, KMappedMarker {
            @Override // java.util.Iterator
            public boolean hasNext() {
                return enumeration.hasMoreElements();
            }

            @Override // java.util.Iterator
            public T next() {
                // Delegates directly. Past the end, nextElement throws NoSuchElementException,
                // which matches Iterator's contract.
                return (T) enumeration.nextElement();
            }

            @Override // java.util.Iterator
            public void remove() {
                // Enumeration offers no removal, so the adapter rejects remove outright.
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            }
        }

        return new EnumerationIterator();
    }
}
