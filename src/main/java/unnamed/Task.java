/*
 * A one-shot asynchronous result that ends exactly once, as a result, an error or a cancellation,
 * with all state guarded by lock. Continuations added before completion wait in a list that the
 * completing trySet call runs and then drops; continuations added after completion are scheduled
 * at once. Each continuation, and each callAsync body, runs on its executor and fills a
 * TaskCompletionSource whose task is returned. A CancellationException becomes a cancellation and
 * any other exception becomes an error. When a global handler is set, an error that nothing
 * observes while continuations run gets a CancellationTokenRegistration.
 */
package unnamed;

import bolts.ExecutorException;
import bolts.UnobservedTaskException;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public class Task<TResult> {
    public static volatile UnobservedExceptionHandler unobservedExceptionHandler;
    public static final ExecutorService executorService = ThreadPools.getCachedExecutor();
    public static final Executor immediateExecutor = ThreadPools.getDepthLimitedExecutor();
    public static final Executor uiExecutor = AndroidExecutors.uiThread();
    /**
     * Shared completed tasks that forResult returns for null, true and false; because they are
     * already complete, any later trySet call on them returns false.
     */
    public static Task<?> completedNull = new Task<>(null);
    public static Task<Boolean> trueTask = new Task<>(Boolean.TRUE);
    public static Task<Boolean> falseTask = new Task<>(Boolean.FALSE);
    /**
     * Set once, under lock, by the first trySet call; every later attempt returns false and leaves
     * the outcome unchanged.
     */
    public boolean completed;
    public boolean cancelled;
    public TResult result;
    public Exception error;
    public boolean observed;
    public CancellationTokenRegistration unobservedRegistration;
    public final Object lock = new Object();
    /**
     * Becomes null after runContinuations. continueWithOn adds only while completed is false under
     * the same lock, so nothing is added afterwards.
     */
    public List<ContinuationWork<TResult, Void>> continuations = new ArrayList<>();

    public interface UnobservedExceptionHandler {
        void onUnobservedException(Task<?> task, UnobservedTaskException unobservedTaskException);
    }

    public static <TContinuationResult, TResult> void scheduleContinuation(final TaskCompletionSource<TContinuationResult> tcs, final ContinuationWork<TResult, TContinuationResult> continuation, final Task<TResult> task, Executor executor, final CancellationToken ct) {
        try {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        // The token is checked on the executor thread just before running, so a
                        // cancellation requested after scheduling still cancels the continuation's
                        // task.
                        if (ct != null) {
                            ct.throwIfCancellationRequested();
                        }
                        tcs.setResult(continuation.call(task));
                    } catch (CancellationException unused) {
                        tcs.setCancelled();
                    } catch (Exception e) {
                        tcs.setError(e);
                    }
                }
            });
        } catch (Exception e) {
            // When the executor itself throws, the continuation never runs and its task ends with
            // an ExecutorException.
            tcs.setError(new ExecutorException(e));
        }
    }

    static {
        // A cancelled task is created once during class initialization
        new Task<>(true);
    }

    public Task() {
    }

    public static <TResult> Task<TResult> callAsync(Callable<TResult> callable, Executor executor) {
        return callAsyncWithToken(callable, executor, null);
    }

    public static <TResult> Task<TResult> callAsyncWithToken(final Callable<TResult> callable, Executor executor, final CancellationToken ct) {
        final TaskCompletionSource<TResult> tcs = new TaskCompletionSource<>();
        try {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (ct != null) {
                            ct.throwIfCancellationRequested();
                        }
                        tcs.setResult(callable.call());
                    } catch (CancellationException unused) {
                        tcs.setCancelled();
                    } catch (Exception e) {
                        tcs.setError(e);
                    }
                }
            });
        } catch (Exception e) {
            tcs.setError(new ExecutorException(e));
        }
        return tcs.getTask();
    }

    public static <TResult> Task<TResult> forError(Exception error) {
        TaskCompletionSource<TResult> tcs = new TaskCompletionSource<>();
        tcs.setError(error);
        return tcs.getTask();
    }

    public boolean isFaulted() {
        boolean z;
        synchronized (this.lock) {
            // The error is read through observeError, which marks it observed, so checking
            // isFaulted also counts as handling it.
            z = observeError() != null;
        }
        return z;
    }

    public Exception observeError() {
        synchronized (this.lock) {
            if (this.error != null) {
                this.observed = true;
                CancellationTokenRegistration cancellationTokenRegistration = this.unobservedRegistration;
                if (cancellationTokenRegistration != null) {
                    cancellationTokenRegistration.setObserved();
                    this.unobservedRegistration = null;
                }
            }
            return this.error;
        }
    }

    public static UnobservedExceptionHandler getUnobservedExceptionHandler() {
        return unobservedExceptionHandler;
    }

    public Task(TResult result) {
        trySetResult(result);
    }

    /**
     * true completes the task as cancelled; false completes it with a null result.
     */
    public Task(boolean cancelled) {
        if (cancelled) {
            trySetCancelled();
        } else {
            trySetResult(null);
        }
    }

    public static <TResult> Task<TResult> forResult(TResult result) {
        // Null and Boolean results reuse the shared tasks; for example, forResult(true) always
        // returns trueTask rather than a new instance.
        if (result == null) {
            return (Task<TResult>) completedNull;
        }
        if (result instanceof Boolean) {
            return ((Boolean) result).booleanValue() ? (Task<TResult>) trueTask : (Task<TResult>) falseTask;
        }
        TaskCompletionSource<TResult> tcs = new TaskCompletionSource<>();
        tcs.setResult(result);
        return tcs.getTask();
    }

    public boolean trySetResult(TResult result) {
        synchronized (this.lock) {
            if (this.completed) {
                return false;
            }
            this.completed = true;
            this.result = result;
            this.lock.notifyAll();
            runContinuations();
            return true;
        }
    }

    public boolean trySetError(Exception error) {
        synchronized (this.lock) {
            if (this.completed) {
                return false;
            }
            this.completed = true;
            this.error = error;
            // observed is cleared before continuations run, so only an observeError or isFaulted
            // call made while runContinuations runs can prevent the registration below.
            this.observed = false;
            this.lock.notifyAll();
            runContinuations();
            if (!this.observed && getUnobservedExceptionHandler() != null) {
                this.unobservedRegistration = new CancellationTokenRegistration(this);
            }
            return true;
        }
    }

    public boolean trySetCancelled() {
        synchronized (this.lock) {
            if (this.completed) {
                return false;
            }
            this.completed = true;
            this.cancelled = true;
            this.lock.notifyAll();
            runContinuations();
            return true;
        }
    }

    public <TContinuationResult> Task<TContinuationResult> continueWith(ContinuationWork<TResult, TContinuationResult> continuation) {
        return continueWithOn(continuation, immediateExecutor, null);
    }

    public <TContinuationResult> Task<TContinuationResult> continueWithOn(final ContinuationWork<TResult, TContinuationResult> continuation, final Executor executor, final CancellationToken ct) {
        final TaskCompletionSource<TContinuationResult> tcs = new TaskCompletionSource<>();
        boolean completed = false;
        synchronized (this.lock) {
            // Checking completion and adding to the list under one lock stops the task from
            // finishing between the two steps, which would leave the continuation never run.
            completed = isCompleted();
            if (!completed) {
                this.continuations.add(new ContinuationWork<TResult, Void>() {
                    @Override
                    public Void call(Task<TResult> task) {
                        Task.scheduleContinuation(tcs, continuation, task, executor, ct);
                        return null;
                    }
                });
            }
        }
        if (completed) {
            // For an already completed task, scheduling happens outside the lock, so an executor
            // that runs the work inline does not hold it.
            scheduleContinuation(tcs, continuation, this, executor, ct);
        }
        return tcs.getTask();
    }

    public boolean isCancelled() {
        boolean z;
        synchronized (this.lock) {
            z = this.cancelled;
        }
        return z;
    }

    public boolean isCompleted() {
        boolean z;
        synchronized (this.lock) {
            z = this.completed;
        }
        return z;
    }

    public TResult getResult() {
        TResult tresult;
        synchronized (this.lock) {
            // Does not wait: before completion, and after an error or cancellation, this returns
            // null.
            tresult = this.result;
        }
        return tresult;
    }

    public final void runContinuations() {
        synchronized (this.lock) {
            for (ContinuationWork<TResult, Void> continuation : this.continuations) {
                try {
                    continuation.call(this);
                } catch (RuntimeException e) {
                    // A checked exception from a continuation is wrapped in a RuntimeException and
                    // rethrown out of the trySet call.
                    throw e;
                } catch (Exception e2) {
                    throw new RuntimeException(e2);
                }
            }
            this.continuations = null;
        }
    }
}
