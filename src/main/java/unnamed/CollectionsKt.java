/*
 * Two small array and list helpers, each with Kotlin parameter checks.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public class CollectionsKt {
    /**
     * With z true and an array whose runtime class is exactly Object[], the same array is
     * returned; otherwise a new Object[] copy of equal length is made, so a String[] is copied
     * even when z is true.
     */
    public static final <T> Object[] toArrayOfAny(T[] tArr, boolean z) {
        Intrinsics.checkParameterIsNotNull(tArr, "$this$copyToArrayOfAny");
        if (z && Intrinsics.areEqual(tArr.getClass(), Object[].class)) {
            return tArr;
        }
        Object[] objArrCopyOf = Arrays.copyOf(tArr, tArr.length, Object[].class);
        Intrinsics.checkExpressionValueIsNotNull(objArrCopyOf, "java.util.Arrays.copyOf(\u2026 Array<Any?>::class.java)");
        return objArrCopyOf;
    }

    public static final <T> List<T> listOf(T t) {
        // Wraps one element, null allowed, in an immutable single-element list.
        List<T> listSingletonList = Collections.singletonList(t);
        Intrinsics.checkExpressionValueIsNotNull(listSingletonList, "java.util.Collections.singletonList(element)");
        return listSingletonList;
    }
}
