package unnamed;

import android.content.res.AssetManager;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.InputStream;

public class AssetUriLoader<Data> implements ModelLoader<Uri, Data> {
    public static final int ASSET_PATH_OFFSET;

    public final AssetManager assetManager;

    public final AssetFetcherFactory<Data> factory;

    public interface AssetFetcherFactory<Data> {
        DataFetcher<Data> buildFetcher(AssetManager assetManager, String str);
    }

    static {
        ASSET_PATH_OFFSET = "file:///android_asset/".length();
    }

    public AssetUriLoader(AssetManager assetManager, AssetFetcherFactory<Data> factory) {
        this.assetManager = assetManager;
        this.factory = factory;
    }

    @Override
    public ModelLoader.LoadData<Data> buildLoadData(Uri model, int width, int height, LoadOptions options) {
        // Cutting a fixed-length prefix assumes the URI text starts with that prefix, so handles
        // must be true first.
        return new ModelLoader.LoadData<>(new ObjectKey(model), this.factory.buildFetcher(this.assetManager, model.toString().substring(ASSET_PATH_OFFSET)));
    }

    @Override
    public boolean handles(Uri model) {
        // The empty-segments check must come first, or get(0) would throw on a path-less URI.
        return "file".equals(model.getScheme()) && !model.getPathSegments().isEmpty() && "android_asset".equals(model.getPathSegments().get(0));
    }

    /**
     * Acts as both fetcher factory and loader factory, passing itself into each loader it builds.
     */
    public static class AssetFileDescriptorFactory implements AssetFetcherFactory<ParcelFileDescriptor>, Converter2<Uri, ParcelFileDescriptor> {

        public final AssetManager assetManager;

        public AssetFileDescriptorFactory(AssetManager assetManager) {
            this.assetManager = assetManager;
        }

        @Override
        public DataFetcher<ParcelFileDescriptor> buildFetcher(AssetManager assetManager, String path) {
            return new AssetFileDescriptorFetcher(assetManager, path);
        }

        @Override
        public ModelLoader<Uri, ParcelFileDescriptor> build(Input multiFactory) {
            return new AssetUriLoader<>(this.assetManager, this);
        }
    }

    public static class AssetStreamFactory implements AssetFetcherFactory<InputStream>, Converter2<Uri, InputStream> {

        public final AssetManager assetManager;

        public AssetStreamFactory(AssetManager assetManager) {
            this.assetManager = assetManager;
        }

        @Override
        public DataFetcher<InputStream> buildFetcher(AssetManager assetManager, String path) {
            return new AssetStreamFetcher(assetManager, path);
        }

        @Override
        public ModelLoader<Uri, InputStream> build(Input multiFactory) {
            return new AssetUriLoader<>(this.assetManager, this);
        }
    }
}
