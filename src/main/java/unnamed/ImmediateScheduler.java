/*
 * Runs RxJava work synchronously on the thread that schedules it. Direct scheduling runs the task
 * at once, or after blocking the caller for the delay. Each worker keeps a priority queue ordered
 * by due time and then by enqueue sequence. The first thread to enqueue drains that queue; tasks
 * scheduled from inside a running task are only queued and are picked up by the same loop. Delayed
 * worker tasks sleep until due when the loop reaches them, which holds up the tasks queued behind
 * them.
 */
package unnamed;

import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.internal.disposables.EmptyDisposable;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.plugins.RxJavaPlugins;

/**
 * Executes work immediately on the current thread.
 */
public final class ImmediateScheduler extends Scheduler {

    public static final ImmediateScheduler instance;

    static {
        instance = new ImmediateScheduler();
    }

    public static ImmediateScheduler getInstance() {
        return instance;
    }

    @Override
    public Worker createWorker() {
        // Each call gets a fresh worker with its own queue, counters and disposed flag, so
        // disposing one worker leaves the others running.
        return new TrampolineWorker();
    }

    @Override
    public Disposable scheduleDirect(Runnable run) {
        run.run();
        return EmptyDisposable.INSTANCE;
    }

    @Override
    public Disposable scheduleDirect(Runnable run, long delay, TimeUnit unit) {
        try {
            // Blocks the calling thread for the whole delay. If the thread is interrupted, the
            // interrupt flag is restored, the error goes to RxJavaPlugins.onError and the task
            // does not run.
            unit.sleep(delay);
            run.run();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            RxJavaPlugins.onError(e);
        }
        return EmptyDisposable.INSTANCE;
    }

    public final static class SleepingRunnable implements Runnable {
        public final Runnable delegate;
        public final TrampolineWorker worker;
        public final long execTime;

        public SleepingRunnable(Runnable delegate, TrampolineWorker worker, long execTime) {
            this.delegate = delegate;
            this.worker = worker;
            this.execTime = execTime;
        }

        @Override
        public void run() {
            // Checked both before and after sleeping, so a task is skipped if the worker is
            // disposed while the task is queued or while it sleeps.
            if (worker.disposed) {
                return;
            }

            long t = worker.now(TimeUnit.MILLISECONDS);
            // Sleeps only for the time still left: with execTime 1500 and now 1000 it sleeps 500
            // ms; if the due time has already passed, the task runs at once.
            if (execTime > t) {
                long delay = execTime - t;
                if (delay > 0) {
                    try {
                        Thread.sleep(delay);
                    } catch (InterruptedException ie) {
                        Thread.currentThread().interrupt();
                        RxJavaPlugins.onError(ie);
                        return;
                    }
                }
            }

            if (worker.disposed) {
                return;
            }

            delegate.run();
        }
    }

    public final static class TrampolineWorker extends Worker implements Disposable {
        public final PriorityBlockingQueue<TimedRunnable> queue = new PriorityBlockingQueue<ImmediateScheduler.TimedRunnable>();

        public final AtomicInteger wip = new AtomicInteger();

        public volatile boolean disposed;

        /**
         * Gives each task a rising number, so tasks with the same due time run in the order they
         * were queued.
         */
        public final AtomicInteger sequence = new AtomicInteger();

        @Override
        public Disposable schedule(Runnable run) {
            return enqueue(run, now(TimeUnit.MILLISECONDS));
        }

        @Override
        public Disposable schedule(Runnable run, long delay, TimeUnit unit) {
            long execTime = now(TimeUnit.MILLISECONDS) + unit.toMillis(delay);

            return enqueue(new SleepingRunnable(run, this, execTime), execTime);
        }

        public Disposable enqueue(Runnable run, long execTime) {
            if (disposed) {
                return EmptyDisposable.INSTANCE;
            }

            TimedRunnable timedRunnable = new TimedRunnable(run, execTime, sequence.incrementAndGet());

            queue.add(timedRunnable);

            // Only the first caller drains the queue; nested calls just enqueue
            if (wip.getAndIncrement() == 0) {
                // Example: an outer call moves wip from 0 to 1 and drains. A task it runs
                // schedules another task, which raises wip to 2 and returns. The loop runs that
                // second task, finds the queue empty and subtracts 1, leaving 1. It loops again,
                // finds the queue still empty and subtracts 1, leaving 0, then returns.
                int missed = 1;
                for (;;) {
                    // Disposal is noticed only between tasks; the rest of the queue is then
                    // discarded without running.
                    if (disposed) {
                        queue.clear();
                        return EmptyDisposable.INSTANCE;
                    }
                    TimedRunnable polled = queue.poll();
                    if (polled == null) {
                        missed = wip.addAndGet(-missed);
                        if (missed == 0) {
                            return EmptyDisposable.INSTANCE;
                        }
                    } else if (!polled.disposed) {
                        polled.run.run();
                    }
                }
            }

            // Reached only by calls that found a drain already running. Disposing the result marks
            // the task, so the drain loop skips it, and also removes it from the queue.
            return Disposables.fromRunnable(new DisposeTask(timedRunnable));
        }

        @Override
        public void dispose() {
            // Setting the flag is all that is needed: later enqueue calls return without queuing,
            // and an active drain clears the queue at its next check.
            disposed = true;
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }

        public final class DisposeTask implements Runnable {
            public final TimedRunnable timedRunnable;

            public DisposeTask(TimedRunnable timedRunnable) {
                this.timedRunnable = timedRunnable;
            }

            @Override
            public void run() {
                timedRunnable.disposed = true;
                queue.remove(timedRunnable);
            }
        }
    }

    public final static class TimedRunnable implements Comparable<TimedRunnable> {
        public final Runnable run;

        public final long time;

        public final int count;

        public volatile boolean disposed;

        public TimedRunnable(Runnable run, Long time, int count) {
            this.run = run;
            this.time = time;
            this.count = count;
        }

        @Override
        public int compareTo(TimedRunnable that) {
            int result = ObjectHelper.compare(time, that.time);
            if (result == 0) {
                return ObjectHelper.compare(count, that.count);
            }
            return result;
        }
    }
}
