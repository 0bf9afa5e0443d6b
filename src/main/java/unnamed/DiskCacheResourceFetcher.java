/*
 * Looks up transformed resources in the disk cache for each source key and registered resource
 * class, then passes the first cached file to a model loader whose fetcher reports back through
 * this object. isCancelled drives the search and keeps its position in sourceIndex, loadDataIndex
 * and modelLoaderIndex between calls, so a later call resumes at the next candidate. onDataReady
 * and onLoadFailed forward results to the callback along with currentModelLoadKey, and cancel
 * stops the active fetcher.
 */
package unnamed;

import java.io.File;
import java.util.List;

public class DiskCacheResourceFetcher implements CancelableRequest, DataFetcher.DataCallback<Object> {

  public final RequestCallback callback;

  public final DecodeHelper<?> helper;

  public int sourceIndex;

  public Key sourceKey;

  public List<ModelLoader<File, ?>> modelLoaders;

  public int modelLoaderIndex;

  /**
   * Volatile so that cancel sees the latest load data written by isCancelled.
   */
  public volatile ModelLoader.LoadData<?> loadData;

  /**
   * Starts at -1 so the first increment in the search loop selects resource class 0.
   */
  public int loadDataIndex = -1;

  public File cacheFile;

  public ResourceCacheKey currentModelLoadKey;

  public DiskCacheResourceFetcher(DecodeHelper<?> helper, RequestCallback callback) {
    this.helper = helper;
    this.callback = callback;
  }

  // Walks the source keys and resource classes until a cached file with a usable
  // model loader is found, then starts loading its data.
  @Override public boolean isCancelled() {
    List<Key> cacheKeys = helper.getCacheKeys();
    if (cacheKeys.isEmpty()) {
      return false;
    }
    List<Class<?>> resourceClasses = helper.getRegisteredResourceClasses();
    if (resourceClasses.isEmpty()) {
      // With no registered resource classes, a File resource class returns false instead of
      // throwing.
      if (File.class.equals(helper.getResourceClass())) {
        return false;
      }
      throw new IllegalStateException(
          "Failed to find any load path from " + helper.getSourceClass() + " to " + helper
              .getResourceClass());
    }
    // Keeps going until a cache hit gives model loaders with entries left. For example, with 2
    // keys and 3 classes it tries (0,0), (0,1), (0,2), then (1,0) and onward, and returns false
    // after (1,2).
    while (modelLoaders == null || !hasMoreModelLoaders()) {
      loadDataIndex++;
      if (loadDataIndex >= resourceClasses.size()) {
        sourceIndex++;
        if (sourceIndex >= cacheKeys.size()) {
          return false;
        }
        loadDataIndex = 0;
      }

      Key sourceKey = cacheKeys.get(sourceIndex);
      Class<?> resourceClass = resourceClasses.get(loadDataIndex);
      ResourceTransformation2<?> transformation = helper.getTransformation(resourceClass);

      currentModelLoadKey = new ResourceCacheKey(helper.getArrayPool(),sourceKey, helper.getSignature(), helper.getWidth(),
          helper.getHeight(), transformation, resourceClass, helper.getOptions());

      cacheFile = helper.getDiskCache().get(currentModelLoadKey);
      if (cacheFile != null) {
        this.sourceKey = sourceKey;
        modelLoaders = helper.getModelLoaders(cacheFile);
        modelLoaderIndex = 0;
      }
    }

    // Cleared so that a failed attempt leaves no stale fetcher for cancel to stop.
    loadData = null;
    boolean started = false;
    while (!started && hasMoreModelLoaders()) {
      // The index advances even when a loader is rejected, so a later call moves on to the next
      // loader instead of retrying this one.
      ModelLoader<File, ?> modelLoader = modelLoaders.get(modelLoaderIndex++);
      loadData =
          modelLoader.buildLoadData(cacheFile, helper.getWidth(), helper.getHeight(),
              helper.getOptions());
      if (loadData != null && helper.isLoadDataSupported(loadData.fetcher.getDataClass())) {
        started = true;
        loadData.fetcher.loadData(helper.getPriority(), this);
      }
    }
    return started;
  }

  public final boolean hasMoreModelLoaders() {
    return modelLoaderIndex < modelLoaders.size();
  }

  @Override public void onDataReady(Object data) {
    callback.onLoadSucceeded(sourceKey, data, loadData.fetcher, DataSource.RESOURCE_DISK_CACHE,
        currentModelLoadKey);
  }

  @Override public void onLoadFailed(Exception e) {
    callback.onLoadFailed(currentModelLoadKey, e, loadData.fetcher,
        DataSource.RESOURCE_DISK_CACHE);
  }

  @Override public void cancel() {
    ModelLoader.LoadData<?> local = loadData;
    if (local != null) {
      local.fetcher.cancel();
    }
  }
}
