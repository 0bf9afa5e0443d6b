/*
 * Builds a FileCache for a configuration. The disk cache comes from the JobBuilder, and the
 * FileCache gets a new single-thread executor, so work it submits there runs one task at a time in
 * submission order.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class SingleThreadJobFactory implements JobFactory {
    public JobBuilder mJobBuilder;

    public SingleThreadJobFactory(JobBuilder builder) {
        mJobBuilder = builder;
    }

    @Override
    public Cache createJob(CacheConfig config) {
        // Each call creates a fresh executor, so two caches made by this factory never share a
        // thread.
        return createWithSingleThreadExecutor(config, mJobBuilder.createJob(config));
    }

    public static FileCache createWithSingleThreadExecutor(
            CacheConfig config,
            DiskCache diskCache
            ) {
        return createWithExecutor(config, diskCache, Executors.newSingleThreadExecutor());
    }

    public static FileCache createWithExecutor(CacheConfig config, DiskCache diskCache, Executor executor) {
        // Directory path, directory name and maximum size are grouped into Params; every other
        // FileCache argument is read directly from config.
        FileCache.Params params = new FileCache.Params(
                config.getBaseDirectoryPath(),
                config.getBaseDirectoryName(),
                config.getMaxCacheSize()
        );

        return new FileCache(
                diskCache,
                config.getVersion(),
                params,
                config.getMemoryCacheParams(),
                config.getCacheErrorLogger(),
                config.getCacheEventListener(),
                config.getCacheWriteInterval(),
                executor,
                config.getCacheStatsTracker()
        );

    }
}
