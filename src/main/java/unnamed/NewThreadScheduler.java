/*
 * A scheduler in which every worker is a new NewThreadWorker built from one thread factory, by
 * default the shared one named with the RxNewThreadScheduler prefix.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;
import io.reactivex.Scheduler;
import io.reactivex.internal.schedulers.NewThreadWorker;
import io.reactivex.internal.schedulers.RxThreadFactory;

public final class NewThreadScheduler extends Scheduler {

    public static final RxThreadFactory THREAD_FACTORY;

    public final ThreadFactory threadFactory;

    static {
        // Takes the priority from the rx2.newthread-priority property, clamped to 1..10: 15
        // becomes 10, 0 becomes 1, and no property gives 5.
        int priority = Math.max(Thread.MIN_PRIORITY, Math.min(Thread.MAX_PRIORITY,
                Integer.getInteger("rx2.newthread-priority", Thread.NORM_PRIORITY)));

        THREAD_FACTORY = new RxThreadFactory("RxNewThreadScheduler", priority);
    }

    public NewThreadScheduler() {
        this(THREAD_FACTORY);
    }

    public NewThreadScheduler(ThreadFactory threadFactory) {
        this.threadFactory = threadFactory;
    }

    @Override
    public Scheduler.Worker createWorker() {
        return new NewThreadWorker(threadFactory);
    }
}
