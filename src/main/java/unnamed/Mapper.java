/*
 * Function that maps one P1 value to a result R.
 */
package unnamed;

import kotlin.Function;

public interface Mapper<P1, R> extends Function<R> {
    R map(P1 p1);
}
