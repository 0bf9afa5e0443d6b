package unnamed;

import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.data.FileDescriptorAssetPathFetcher;
import com.bumptech.glide.load.data.StreamAssetPathFetcher;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import java.io.InputStream;

public class AssetUriLoader<Data> implements ModelLoader<Uri, Data> {
    public static final int ASSET_PATH_OFFSET;

    public final AssetManager assetManager;

    public final AssetFetcherFactory<Data> factory;

    /**
     * Builds the fetcher for one asset path; the implementation decides what data type the load
     * produces.
     */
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
    public ModelLoader.LoadData<Data> buildLoadData(Uri model, int width, int height, Options options) {
        // The load is keyed by the whole URI, and the code relies on handles() having returned
        // true. A URI string shorter than the prefix would make substring throw.
        return new ModelLoader.LoadData<>(new ObjectKey(model), this.factory.buildFetcher(this.assetManager, model.toString().substring(ASSET_PATH_OFFSET)));
    }

    @Override
    public boolean handles(Uri model) {
        // Needs the file scheme and a first path segment equal to android_asset. The isEmpty check
        // keeps get(0) from throwing on a URI with no path.
        return "file".equals(model.getScheme()) && !model.getPathSegments().isEmpty() && "android_asset".equals(model.getPathSegments().get(0));
    }

    /**
     * Produces AssetFileDescriptor data through FileDescriptorAssetPathFetcher. As a converter, it
     * wraps itself in a loader that uses its own AssetManager.
     */
    public static class AssetFileDescriptorFactory implements AssetFetcherFactory<AssetFileDescriptor>, Converter2<Uri, AssetFileDescriptor> {

        public final AssetManager assetManager;

        public AssetFileDescriptorFactory(AssetManager assetManager) {
            this.assetManager = assetManager;
        }

        @Override
        public DataFetcher<AssetFileDescriptor> buildFetcher(AssetManager assetManager, String path) {
            return new FileDescriptorAssetPathFetcher(assetManager, path);
        }

        @Override
        public ModelLoader<Uri, AssetFileDescriptor> map(MultiModelLoaderFactory multiFactory) {
            return new AssetUriLoader<>(this.assetManager, this);
        }
    }

    /**
     * Same shape as the descriptor factory, but yields InputStream data through
     * StreamAssetPathFetcher.
     */
    public static class AssetStreamFactory implements AssetFetcherFactory<InputStream>, Converter2<Uri, InputStream> {

        public final AssetManager assetManager;

        public AssetStreamFactory(AssetManager assetManager) {
            this.assetManager = assetManager;
        }

        @Override
        public DataFetcher<InputStream> buildFetcher(AssetManager assetManager, String path) {
            return new StreamAssetPathFetcher(assetManager, path);
        }

        @Override
        public ModelLoader<Uri, InputStream> map(MultiModelLoaderFactory multiFactory) {
            return new AssetUriLoader<>(this.assetManager, this);
        }
    }
}
