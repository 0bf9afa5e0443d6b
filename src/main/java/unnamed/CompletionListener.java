/*
 * A single-method callback that takes no arguments and signals that some work has completed.
 */
package unnamed;

public interface CompletionListener {
    void onComplete();
}
