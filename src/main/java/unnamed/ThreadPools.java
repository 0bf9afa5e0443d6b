/*
 * Provides process-wide executors through one instance created when the class loads: a cached
 * thread pool chosen by runtime, a single-thread scheduler, and a depth-limited executor. The
 * depth-limited executor runs work directly on the calling thread and counts, per thread, how
 * deeply its execute calls are nested. Once that count passes the limit, work goes to the cached
 * pool instead. Pool threads keep their own count, starting from zero.
 */
package unnamed;

import java.util.Locale;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public final class ThreadPools {

    /**
     * With 15, nested calls 1 to 15 run inline and the 16th is handed to the cached pool.
     */
    private final static int EXECUTOR_DEPTH_LIMIT = 15;

    public final static ThreadPools instance = new ThreadPools();

    public final ExecutorService cachedExecutor;
    public final ScheduledExecutorService scheduledExecutor;
    public final Executor depthLimitedExecutor;

    public ThreadPools() {
        this.cachedExecutor = isAndroidRuntime() ? AndroidExecutors.newCachedThreadPool() :
                Executors.newCachedThreadPool();
        this.scheduledExecutor = Executors.newSingleThreadScheduledExecutor();
        this.depthLimitedExecutor = new DepthLimitedExecutor();
    }

    public static ExecutorService getCachedExecutor() {
        return instance.cachedExecutor;
    }

    public static Executor getDepthLimitedExecutor() {
        return instance.depthLimitedExecutor;
    }

    public static boolean isAndroidRuntime() {
        final String runtimeName = System.getProperty("java.runtime.name");
        // Lower-casing with Locale.US keeps the check independent of the device locale's case
        // rules.
        return runtimeName != null && runtimeName.toLowerCase(Locale.US).contains("android");
    }

    public static class DepthLimitedExecutor implements Executor {
        public ThreadLocal<Integer> depth = new ThreadLocal<>();

        public final int incrementDepth() {
            Integer value = depth.get();
            // A thread with no count yet starts from 0, so its first increment gives 1.
            if (value == null) value = 0;
            value++;
            depth.set(value);
            return value;
        }

        public final int decrementDepth() {
            Integer value = depth.get();
            if (value == null) value = 0;
            value--;
            // At 0 the entry is removed instead of stored, so a thread that is no longer nesting
            // keeps no ThreadLocal value.
            if (value == 0) {
                depth.remove();
            } else {
                depth.set(value);
            }
            return value;
        }

        @Override
        public void execute(Runnable command) {
            // Runs inline until the per-thread nesting depth passes the limit, then hands off to the cached pool.
            int currentDepth = incrementDepth();
            try {
                if (currentDepth <= EXECUTOR_DEPTH_LIMIT) {
                    command.run();
                } else {
                    getCachedExecutor().execute(command);
                }
            } finally {
                // Decrementing in finally lowers the count even when the command throws.
                decrementDepth();
            }
        }
    }
}
