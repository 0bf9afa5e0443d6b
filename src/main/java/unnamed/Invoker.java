/*
 * Names an operation and runs it with variable arguments, returning a typed result.
 */
package unnamed;

public interface Invoker<R> {
    String getName();

    R invoke(Object... objects);
}
