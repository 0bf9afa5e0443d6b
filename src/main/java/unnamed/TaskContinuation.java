/*
 * Callback that turns a bolts Task into a new result, possibly throwing.
 */
package unnamed;

import bolts.Task;

public interface TaskContinuation<TTaskResult, TContinuationResult> {
    TContinuationResult call(Task<TTaskResult> task) throws Exception;
}
