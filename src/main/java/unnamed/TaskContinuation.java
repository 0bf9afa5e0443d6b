package unnamed;

public interface TaskContinuation<TTaskResult, TContinuationResult> {
    /**
     * Receives the finished task and may throw any exception.
     */
    TContinuationResult call(Task3<TTaskResult> task) throws Exception;
}
