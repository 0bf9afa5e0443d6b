/*
 * Combines Invoker and Kotlin's Function marker for the same result type R.
 */
package unnamed;

import kotlin.Function;

public interface Task2<R> extends Invoker<R>, Function<R> {

}
