/*
 * Reports free bytes on the internal data directory and on external storage, through a lazily
 * created singleton that caches StatFs objects. The first query records both directories and reads
 * their stats under the lock. Later queries reread the stats at most once per CACHE_TIMEOUT, and
 * they skip the refresh when another thread holds the lock. hasEnoughSpace builds on
 * getAvailableBytes, which multiplies the block size by the number of available blocks.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.os.SystemClock;
import com.facebook.common.internal.Throwables;

import java.io.File;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import javax.annotation.Nullable;
import javax.annotation.concurrent.GuardedBy;
import javax.annotation.concurrent.ThreadSafe;

/**
 * Utility class to get stats about how much internal or external storage is free
 *
 */
@ThreadSafe
public class StorageStats {
  /**
   * INTERNAL selects the stats of the data directory, and EXTERNAL the stats of external storage.
   */
  public static enum StorageType {
    INTERNAL,
    EXTERNAL,
  };

  // Cache timeout in ms
  public static final long CACHE_TIMEOUT = TimeUnit.MINUTES.toMillis(2);

  /**
   * Cached stats; a field is null before the first refresh, or when its directory is missing or
   * StatFs rejects the path, and then getAvailableBytes reports 0.
   */
  public @Nullable volatile StatFs internalStats = null;
  public @Nullable volatile StatFs externalStats = null;
  public volatile File dataDirectory;
  public volatile File externalDirectory;

  /**
   * Set only after the directories and stats are filled, so a thread that sees true can skip the
   * lock and find them ready.
   */
  public volatile boolean initialized = false;
  public final Lock lock = new ReentrantLock();

  /**
   * Uptime in ms of the last refresh; it is 0 before the first refresh.
   */
  @GuardedBy("lock")
  public long lastRefreshTime;

  public static StorageStats instance;

  public static StatFs createStatFs(String path) {
    return new StatFs(path);
  }

  /**
   * Synchronized so that concurrent first calls create only one instance.
   */
  public static synchronized StorageStats getInstance() {
    if (StorageStats.instance == null) {
      StorageStats.instance = new StorageStats();
    }

    return instance;
  }

  public final void ensureInitialized() {
    if (!this.initialized) {
      this.lock.lock();
      try {
        // Rechecked under the lock so that only the first thread to take it does the setup.
        if (!this.initialized) {
          this.dataDirectory = Environment.getDataDirectory();
          this.externalDirectory = Environment.getExternalStorageDirectory();
          // The directories are assigned first because refreshStats reads them.
          refreshStats();
          this.initialized = true;
        }
      } finally {
        this.lock.unlock();
      }
    }
  }

  /**
   * @return the number of available bytes on the requested storage
   */
  @SuppressLint("DeprecatedMethod")
  public long getAvailableBytes(StorageType type) {
    long bytesAvailable = 0;
    ensureInitialized();
    refreshIfStale();

    StatFs stats = type == StorageType.INTERNAL ? this.internalStats : this.externalStats;
    if (stats != null) {
      final long blockSize;
      final long availableBlocks;
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
        blockSize = stats.getBlockSizeLong();
        availableBlocks = stats.getAvailableBlocksLong();
      } else {
        // The int getters are widened before multiplying, so 4096 bytes times 1000000 blocks gives
        // 4096000000 without int overflow.
        blockSize = (long) stats.getBlockSize();
        availableBlocks = (long) stats.getAvailableBlocks();
      }
      bytesAvailable = blockSize * availableBlocks;
    }
    return bytesAvailable;
  }

  public final void refreshIfStale() {
    // tryLock skips instead of waiting when another thread is initializing or refreshing; the
    // caller then uses the stats already cached.
    if (this.lock.tryLock()) {
      try {
        // Stats older than 120000 ms are reread; after a refresh at uptime 10000, calls past
        // uptime 130000 refresh again.
        if ((SystemClock.uptimeMillis() - this.lastRefreshTime) > CACHE_TIMEOUT) {
          refreshStats();
        }
      } finally {
        this.lock.unlock();
      }
    }
  }

  /**
   * @param sizeRequired the size in bytes of the file we are checking for
   * @return true if the available space is unknown or smaller than sizeRequired
   */
  public boolean hasEnoughSpace(StorageType type, long sizeRequired) {
    ensureInitialized();

    // With 4096 bytes free, a request for 8192 returns true and a request for 2048 returns false.
    long availableSize = getAvailableBytes(type);

    // Zero available bytes means the size could not be determined and counts as low space.
    return availableSize <= 0 || availableSize < sizeRequired;
  }

  /**
   * Both callers, ensureInitialized and refreshIfStale, call this while holding the lock.
   */
  @GuardedBy("lock")
  public final void refreshStats() {
    // An existing StatFs is reused through restat, so only the first successful refresh allocates
    // a new one.
    this.internalStats = updateStatFs(this.internalStats, this.dataDirectory);
    this.externalStats = updateStatFs(this.externalStats, this.externalDirectory);
    this.lastRefreshTime = SystemClock.uptimeMillis();
  }

  @Nullable
  public final StatFs updateStatFs(@Nullable StatFs statFs, @Nullable File directory) {
    StatFs result = null;
    // A null or missing directory yields null, which drops any earlier stats for it.
    if (directory != null && directory.exists()) {
      try {
        if (statFs == null) {
          result = createStatFs(directory.getAbsolutePath());
        } else {
          statFs.restat(directory.getAbsolutePath());
          result = statFs;
        }
      } catch (IllegalArgumentException e) {
      } catch (Throwable e) {
        // An IllegalArgumentException leaves result null. Any other throwable goes to
        // Throwables.propagate, and the throw null ensures this path never reaches the return.
        Throwables.propagate(e);
        throw null;
      }
    }
    return result;
  }
}
