/*
 * Glide model loader that opens a File as an InputStream or a read-only ParcelFileDescriptor. A
 * FileLoaderFactory subclass supplies a DataFetcherFactory, and map wraps it in a FileLoader. That
 * loader's buildLoadData pairs a key for the file with a FileFetcher. The fetcher opens the file
 * through the factory in loadData, passes the result to the callback, and closes it in cleanup, so
 * cleanup has to follow a successful load for the handle to be released.
 */
package unnamed;

import android.os.ParcelFileDescriptor;
import android.util.Log;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

/**
 * Load a {@link File} for a model that translates to a local file.
 *
 * @param <Data> The type of data that is opened from the file.
 */
public class FileLoader<Data> implements ModelLoader<File, Data> {
  public final DataFetcherFactory<Data> factory;

  public FileLoader(DataFetcherFactory<Data> factory) {
    this.factory = factory;
  }

  /**
   * The key is built from the File alone; width, height and options play no part in it.
   */
  @Override
  public ModelLoader.LoadData<Data> buildLoadData(
      File model, int width, int height, Options options) {
    return new ModelLoader.LoadData<>(new ObjectKey(model), new FileFetcher<>(model, factory));
  }

  /**
   * Accepts every File; a file that can't be opened only shows up later, as a failed load in
   * FileFetcher.
   */
  @Override
  public boolean handles(File model) {
    return true;
  }

  /**
   * Factory for streaming data from files.
   */
  public static class FileStreamFactory extends FileLoaderFactory<InputStream> {

    public FileStreamFactory() {
      super(
          new DataFetcherFactory<InputStream>() {
            @Override
            public Class<InputStream> getDataClass() {
              return InputStream.class;
            }

            @Override
            public void close(InputStream stream) throws IOException {
              stream.close();
            }

            @Override
            public InputStream open(File file) throws FileNotFoundException {
              return new FileInputStream(file);
            }
          });
    }
  }

  /**
   * Factory for fetching file descriptors from files.
   */
  public static class FileDescriptorFactory extends FileLoaderFactory<ParcelFileDescriptor> {

    public FileDescriptorFactory() {
      super(
          new DataFetcherFactory<ParcelFileDescriptor>() {
            @Override
            public Class<ParcelFileDescriptor> getDataClass() {
              return ParcelFileDescriptor.class;
            }

            @Override
            public void close(ParcelFileDescriptor data) throws IOException {
              data.close();
            }

            @Override
            public ParcelFileDescriptor open(File file) throws FileNotFoundException {
              // Opens in read-only mode; a missing file raises FileNotFoundException, which
              // loadData reports through onLoadFailed.
              return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
            }
          });
    }
  }

  public static class FileLoaderFactory<Data> implements Converter2<File, Data> {
    public final DataFetcherFactory<Data> factory;

    public FileLoaderFactory(DataFetcherFactory<Data> factory) {
      this.factory = factory;
    }

    /**
     * Final, so subclasses only choose the DataFetcherFactory; every loader this factory maps
     * shares that same factory instance.
     */
    @Override
    public final ModelLoader<File, Data> map(MultiModelLoaderFactory multiFactory) {
      return new FileLoader<>(factory);
    }
  }

  public static final class FileFetcher<Data> implements DataFetcher<Data> {
    public final File file;
    public final DataFetcherFactory<Data> factory;
    /**
     * Holds the opened resource from loadData until cleanup; it stays null when opening failed, so
     * cleanup then has nothing to close.
     */
    public Data data;

    public FileFetcher(File file, DataFetcherFactory<Data> factory) {
      this.file = file;
      this.factory = factory;
    }

    @Override
    public Class<Data> getDataClass() {
      return factory.getDataClass();
    }

    @Override
    public void loadData(Priority priority, DataFetcher.DataCallback<? super Data> callback) {
      try {
        // On success the callback gets the data once; on FileNotFoundException it gets only
        // onLoadFailed and the method returns early.
        data = factory.open(file);
      } catch (FileNotFoundException e) {
        Log.isLoggable("FileLoader", Log.DEBUG);
        callback.onLoadFailed(e);
        return;
      }
      callback.onDataReady(data);
    }

    @Override
    public void cleanup() {
      if (data != null) {
        // Close errors are swallowed, so cleanup never throws to its caller.
        try {
          factory.close(data);
        } catch (IOException e) {
          // Ignored.
        }
      }
    }

    /**
     * No-op: the resource is opened in one call inside loadData, and releasing it is left to
     * cleanup.
     */
    @Override
    public void cancel() {
      // Do nothing.
    }

    @Override
    public DataSource getDataSource() {
      // Reports the data to Glide as read from the device's local storage.
      return DataSource.LOCAL;
    }
  }

  /**
   * Strategy that FileFetcher delegates to: the data class, how to open a File, and how to close
   * the result.
   */
  public interface DataFetcherFactory<Data> {

    Class<Data> getDataClass();

    /**
     * Closes the given data.
     */
    void close(Data data) throws IOException;

    /**
     * Opens a resource for the given {@link File} and returns the opened resource.
     */
    Data open(File file) throws FileNotFoundException;
  }
}
