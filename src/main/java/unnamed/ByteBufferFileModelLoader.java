/*
 * Lets Glide load any File as a ByteBuffer. The factory builds a fresh loader for each build call.
 * The loader pairs each file with an ObjectKey for caching and with a ByteBufferFileFetcher. The
 * fetcher reads the file through ByteBufferUtil.fromFile and hands either the buffer or the
 * IOException to Glide's callback. All the work finishes inside loadData, so cancel and cleanup
 * have nothing to stop or release.
 */
package unnamed;

import android.util.Log;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.util.ByteBufferUtil;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * A {@link ModelLoader} for translating {@link File Files}
 * into raw {@link ByteBuffer ByteBuffers}.
 */
public class ByteBufferFileModelLoader implements ModelLoader<File, ByteBuffer> {

  @Override
  public LoadData<ByteBuffer> buildLoadData(File file1, int width, int height, Options options) {
    // Width, height and options are not used, so the cache key depends only on the file and every
    // requested size shares one key.
    return new LoadData<>(new ObjectKey(file1), new ByteBufferFileFetcher(file1));
  }

  @Override
  public boolean handles(File file) {
    // Accepts every File, including ones that do not exist; a missing or unreadable file turns up
    // later as an IOException in loadData.
    return true;
  }

  /**
   * Factory for loading {@link ByteBuffer ByteBuffers} from {@link File Files}.
   */
  public static class ByteBufferFileLoaderFactory implements ModelLoaderFactory<File, ByteBuffer> {

    @Override
    public ModelLoader<File, ByteBuffer> build(MultiModelLoaderFactory multiFactory) {
      return new ByteBufferFileModelLoader();
    }

    @Override
    public void teardown() {
      // Do nothing.
    }
  }

  public static final class ByteBufferFileFetcher implements DataFetcher<ByteBuffer> {
    public final File file;

    public ByteBufferFileFetcher(File file) {
      this.file = file;
    }

    @Override
    public void loadData(Priority priority, DataCallback<? super ByteBuffer> callback) {
      ByteBuffer result;
      try {
        result = ByteBufferUtil.fromFile(file);
      } catch (IOException e) {
        // Exactly one callback is made per load: the return after onLoadFailed keeps onDataReady
        // from also running.
        Log.isLoggable("ByteBufferFileLoader", Log.DEBUG);
        callback.onLoadFailed(e);
        return;
      }

      callback.onDataReady(result);
    }

    @Override
    public void cleanup() {
      // Do nothing.
    }

    @Override
    public void cancel() {
      // Do nothing.
    }

    @Override
    public Class<ByteBuffer> getDataClass() {
      return ByteBuffer.class;
    }

    @Override
    public DataSource getDataSource() {
      // LOCAL tells Glide the bytes came from on-device storage.
      return DataSource.LOCAL;
    }
  }
}
