package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import io.reactivex.internal.schedulers.RxThreadFactory;
import io.reactivex.plugins.RxJavaPlugins;

/**
 * A centralized periodic purge scheduler which calls {@link ScheduledThreadPoolExecutor#purge} on
 * certain scheduled executor services that have cancelled tasks which wouldn't be removed
 * automatically.
 * <p>
 * The registered scheduler will be scanned at fixed intervals and will be removed automatically
 * if they are shutdown before the scanning.
 * <p>
 * The purge scheduler can be disabled via a system property {@code rx2.purge-enabled} (default true).
 * If enabled, the period between checkings of the scheduler {@code rx2.purge-period-seconds}
 * can be overridden via a system property.
 */
public final class PurgeScheduler {
    /**
     * The scheduler for checking the scheduled thread pool executors for purging.
     */
    public static final AtomicReference<ScheduledExecutorService> purgeService = new AtomicReference<>();
    /**
     * The currently registered scheduled executors.
     */
    public static final Map<ScheduledThreadPoolExecutor, Object> purgeExecutors = new ConcurrentHashMap<>();
    /**
     * Indicates the purge is enabled.
     */
    public static final boolean purgeEnabled;
    /**
     * How frequently scan the registered executors to purge cancelled tasks.
     */
    public static final int purgePeriodSeconds;

    static {
        // Defaults: purging on, period of one second.
        boolean enabled = true;
        int period = 1;

        Properties systemProperties = System.getProperties();
        if (systemProperties.containsKey("rx2.purge-enabled")) {
            // Boolean.getBoolean is true only for the value "true" in any case. Any other value,
            // including an empty one, turns purging off.
            enabled = Boolean.getBoolean("rx2.purge-enabled");
        }
        // The period is read only when purging is enabled.
        if (enabled && systemProperties.containsKey("rx2.purge-period-seconds")) {
            // A value that is not an integer falls back to 1. The value must be positive, because
            // scheduleAtFixedRate rejects a period of zero or less.
            period = Integer.getInteger("rx2.purge-period-seconds", 1);
        }

        purgeEnabled = enabled;
        purgePeriodSeconds = period;

        registerPurgeTask();
    }

    /**
     * Creates a scheduled executor service with the given ThreadFactory, registers it
     * for periodic purging if purging is enabled, and returns it.
     * @param threadFactory the ThreadFactory to use
     * @return the created ScheduledExecutorService
     */
    public static ScheduledExecutorService newScheduledExecutor(ThreadFactory threadFactory) {
        // A single-thread pool.
        ScheduledExecutorService e = Executors.newScheduledThreadPool(1, threadFactory);

        // The instanceof check guards the cast. Executors that are not ScheduledThreadPoolExecutor
        // are returned unregistered.
        if (purgeEnabled && e instanceof ScheduledThreadPoolExecutor) {
            ScheduledThreadPoolExecutor s = (ScheduledThreadPoolExecutor)e;

            // The map is used as a concurrent set, and its values are never read.
            purgeExecutors.put(s, e);
        }

        return e;
    }

    /**
     * Starts the periodic purge task if purging is enabled and no purge service is running.
     */
    public static void registerPurgeTask() {
        if (!purgeEnabled) {
            return;
        }

        // Compare-and-set loop: when several threads race, only one installs its service. The
        // others shut down the executor they just created.
        for (;;) {
            ScheduledExecutorService curr = purgeService.get();
            // A running service is kept, and one that was shut down gets replaced.
            if (curr != null && !curr.isShutdown()) {
                break;
            }

            ScheduledExecutorService next = Executors
                    .newScheduledThreadPool(1, new RxThreadFactory("RxSchedulerPurge"));

            if (purgeService.compareAndSet(curr, next)) {
                ScheduledExecutorService e = next;

                PurgeTask purgeTask = new PurgeTask();

                // The first purge runs one full period after registration.
                e.scheduleAtFixedRate(purgeTask, purgePeriodSeconds, purgePeriodSeconds, TimeUnit.SECONDS);

                break;
            } else {
                next.shutdownNow();
            }
        }
    }

    /**
     * The runnable that iterates over the scheduled executors and
     * tries to purge them.
     */
    public static final class PurgeTask implements Runnable {
        @Override
        public void run() {
            try {
                // Iterates over a copy of the keys, so executors can be removed from the map
                // during the loop. Executors that are shut down are dropped rather than purged.
                Iterator<ScheduledThreadPoolExecutor> e = new ArrayList<>(purgeExecutors.keySet()).iterator();
                while (e.hasNext()) {
                    ScheduledThreadPoolExecutor exec = e.next();
                    if (exec.isShutdown()) {
                        purgeExecutors.remove(exec);
                    } else {
                        exec.purge();
                    }
                }
            } catch (Throwable ex) {
                // Catching everything keeps the fixed-rate task alive, since a task that throws
                // gets no further runs.
                RxJavaPlugins.onError(ex);
            }
        }
    }
}
