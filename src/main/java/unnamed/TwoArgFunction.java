package unnamed;

import kotlin.Function;

/**
 * Two-argument function; invoke receives the arguments in declared order.
 */
public interface TwoArgFunction<P1, P2, R> extends Function<R> {
    R invoke(P1 entity, P2 value);
}
