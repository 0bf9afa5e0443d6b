/*
 * Returns the larger of two non-null comparables, or the first when they compare equal; for
 * example, max(3, 3) returns a.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public class ComparisonKt extends CompareUtils {
    public static final <T extends Comparable<? super T>> T max(T tA, T tB) {
        Intrinsics.checkParameterIsNotNull(tA, "a");
        Intrinsics.checkParameterIsNotNull(tB, "b");
        return tA.compareTo(tB) < 0 ? tB : tA;
    }
}
