/*
 * Interface that adds nothing to Invoker for result type R.
 */
package unnamed;

public interface ResultTarget2<R> extends Invoker<R> {
}
