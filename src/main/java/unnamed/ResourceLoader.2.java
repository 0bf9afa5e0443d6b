package unnamed;

import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import java.io.InputStream;

/**
 * A simple resource loader that wraps the android Resources class to return InputStreams from which
 * to decode resources.
 *
 * @param <Data> The type of data that can be obtained for a resource id (ie an {@link InputStream}
 *               or a {@link android.content.res.AssetFileDescriptor}).
 */
public class ResourceLoader<Data> implements ModelLoader<Integer, Data> {
  public final Resources resources;
  public final ModelLoader<Uri, Data> uriLoader;

  public ResourceLoader(Resources resources, ModelLoader<Uri, Data> uriLoader) {
    this.resources = resources;
    this.uriLoader = uriLoader;
  }

  @Override
  public boolean handles(Integer integer) {
    // We will accept and attempt to parse any integer we receive.
    return true;
  }

  @Override
  public ModelLoader.LoadData<Data> buildLoadData(Integer model, int width, int height, LoadOptions options) {
    Uri uri = getResourceUri(model);
    // An unknown id yields null load data, since getResourceUri returns null instead of throwing.
    return uri == null ? null : uriLoader.buildLoadData(uri, width, height, options);
  }

  public final Uri getResourceUri(Integer model) {
    try {
      return Uri.parse(
          "android.resource://"
              + resources.getResourcePackageName(model)
              + '/'
              + resources.getResourceTypeName(model)
              + '/'
              + resources.getResourceEntryName(model));
    } catch (Resources.NotFoundException e) {
      // The warning is written only when WARN logging is enabled for the "ResourceLoader" tag;
      // null is returned either way.
      if (Log.isLoggable("ResourceLoader", Log.WARN)) {
        Log.w("ResourceLoader", "Received invalid resource id: " + model, e);
      }
      return null;
    }
  }

  public static class StreamFactory implements LoaderFactory<Integer, InputStream> {
    public final Resources resources;

    public StreamFactory(Resources resources) {
      this.resources = resources;
    }

    @Override
    public ModelLoader<Integer, InputStream> map(Input input) {
      // Asks the Input for a loader that turns a Uri into an InputStream.
      return new ResourceLoader<>(resources, input.build(Uri.class, InputStream.class));
    }

  }

  public static final class AssetFileDescriptorFactory
      implements LoaderFactory<Integer, AssetFileDescriptor> {
    public final Resources resources;

    public AssetFileDescriptorFactory(Resources resources) {
      this.resources = resources;
    }

    @Override
    public ModelLoader<Integer, AssetFileDescriptor> map(Input multiFactory) {
      return new ResourceLoader<>(resources, multiFactory.build(Uri.class, AssetFileDescriptor.class));
    }

  }

  public static class ParcelFileDescriptorFactory
      implements LoaderFactory<Integer, ParcelFileDescriptor> {
    public final Resources resources;

    public ParcelFileDescriptorFactory(Resources resources) {
      this.resources = resources;
    }

    @Override
    public ModelLoader<Integer, ParcelFileDescriptor> map(Input multiFactory) {
      return new ResourceLoader<>(resources, multiFactory.build(Uri.class, ParcelFileDescriptor.class));
    }

  }

  public static class UriFactory implements LoaderFactory<Integer, Uri> {
    public final Resources resources;

    public UriFactory(Resources resources) {
      this.resources = resources;
    }

    @Override
    public ModelLoader<Integer, Uri> map(Input multiFactory) {
      // The Input is not used here; UnitLoader.getInstance() serves as the Uri loader.
      return new ResourceLoader<>(resources, UnitLoader.getInstance());
    }
  }
}
