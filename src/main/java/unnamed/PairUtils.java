/*
 * Builds a Kotlin Pair from two values for Java callers.
 */
package unnamed;

import kotlin.Pair;

public final class PairUtils {
    public static final <A, B> Pair<A, B> of(A first, B second) {
        return new Pair<>(first, second);
    }
}
