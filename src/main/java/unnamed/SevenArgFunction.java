/*
 * Kotlin Function typed by seven parameter types and result R, declaring no method.
 */
package unnamed;

import kotlin.Function;

public interface SevenArgFunction<P1, P2, P3, P4, P5, P6, P7, R> extends Function<R> {
}
