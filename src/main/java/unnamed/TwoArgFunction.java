/*
 * Kotlin two-argument function type that redeclares invoke with parameter names entity and value.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public interface TwoArgFunction<P1, P2, R> extends Function2<P1, P2, R> {
    R invoke(P1 entity, P2 value);
}
