package unnamed;

import com.bumptech.glide.load.engine.GlideException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A class that wraps one or more {@link DecodePath}s and attempts to load them and run them in
 * order.
 *
 * @param <Data>              The type of data that will be available to decode from.
 * @param <ResourceType>      The type of intermediate resource that will be available for
 *                            transformation and transcoding.
 * @param <Transcode>         The type of resource that will be returned as the result.
 */
public class LoadPath<Data, ResourceType, Transcode> {

  public final String failureMessage;
  public final List<? extends DecodePath<Data, ResourceType, Transcode>> decodePaths;
  public final ObjectPool<List<Throwable>> listPool;

  public LoadPath(
      Class<Data> dataClass,
      Class<ResourceType> resourceClass,
      Class<Transcode> transcodeClass,
      List<DecodePath<Data, ResourceType, Transcode>> decodePaths,
      ObjectPool<List<Throwable>> listPool) {
    this.listPool = listPool;
    // Rejected at construction, so load always has at least one path to try.
    Preconditions.checkNotEmpty(decodePaths);
    this.decodePaths = decodePaths;
    // Built once here. It reads like "Failed LoadPath{InputStream->Bitmap->Drawable}".
    failureMessage = "Failed LoadPath{" + dataClass.getSimpleName() + "->"
        + resourceClass.getSimpleName() + "->"
        + transcodeClass.getSimpleName() + "}";
  }

  public Resource<Transcode> load(
      DataFetcher<Data> fetcher, LoadOptions options, int width, int height,
      DecodePath.DecodeCallback<ResourceType> decodeCallback) throws GlideException {
    // The list is borrowed from the pool and given back in the finally block, even when loading
    // throws.
    List<Throwable> throwables = listPool.acquire();
    Preconditions.checkNotNull(throwables);
    try {
      return loadWithErrors(fetcher, options, width, height, decodeCallback, throwables);
    } finally {
      listPool.release(throwables);
    }
  }

  /**
   * Tries the paths in list order and returns the first non-null result. A path that returns null
   * without throwing is skipped, and nothing is recorded for it.
   */
  public final Resource<Transcode> loadWithErrors(
      DataFetcher<Data> fetcher,
      LoadOptions options,
      int width,
      int height,
      DecodePath.DecodeCallback<ResourceType> decodeCallback,
      List<Throwable> throwables) throws GlideException {
    Resource<Transcode> result = null;
    for (int i = 0, size = decodePaths.size(); i < size; i++) {
      DecodePath<Data, ResourceType, Transcode> path = decodePaths.get(i);
      try {
        result = path.decode(fetcher, width, height, options, decodeCallback);
      } catch (GlideException e) {
        throwables.add(e);
      }
      if (result != null) {
        break;
      }
    }

    if (result == null) {
      // The exception gets its own copy because the pooled list goes back to the pool after this
      // call.
      throw new GlideException(failureMessage, new ArrayList<>(throwables));
    }

    return result;
  }

  @Override
  public String toString() {
    return "LoadPath{"
        + "decodePaths=" + Arrays.toString(decodePaths.toArray())
        + '}';
  }
}
