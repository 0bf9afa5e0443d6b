package unnamed;

import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.HttpUrlFetcher;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import java.io.InputStream;

/**
 * A {@link ModelLoader} that loads {@link InputStream InputStreams} for {@link UrlString UrlStrings}
 * through a {@link UrlStreamFetcher}.
 */
public class GlideUrlStreamLoader implements ModelLoader<GlideUrl, InputStream> {
    /**
     * Timeout option handed to the fetcher; defaults to {@code 2500}.
     */
    public static final Option<Integer> TIMEOUT =
            Option.memory("com.bumptech.glide.load.model.stream.HttpGlideUrlLoader.Timeout", 2500);
    public final PageCache<GlideUrl, GlideUrl> modelCache;

    public GlideUrlStreamLoader(PageCache<GlideUrl, GlideUrl> modelCache) {
        this.modelCache = modelCache;
    }

    @Override
    public LoadData<InputStream> buildLoadData(GlideUrl model, int width, int height,
                              Options options) {
        // Reuse a cached equal model when one is present.
        GlideUrl url = model;
        // With a cache, equal models collapse to the first stored instance. On a miss the model is
        // stored under itself at size 0 by 0, so width and height never split entries.
        if (modelCache != null) {
            url = modelCache.get(model, 0, 0);
            if (url == null) {
                modelCache.put(model, 0, 0, model);
                url = model;
            }
        }
        // Read per request, so each load can carry its own timeout; unset means the option's
        // default of 2500.
        int timeout = options.get(TIMEOUT);
        return new LoadData<>(url, new HttpUrlFetcher(url, timeout));
    }

    @Override
    public boolean handles(GlideUrl model) {
        // Always assume we can handle the given model.
        return true;
    }

    /**
     * The default factory for {@link GlideUrlStreamLoader GlideUrlStreamLoaders}.
     */
    public static class Factory implements Converter2<GlideUrl, InputStream> {
        /**
         * One cache created with 500 is shared by every loader this factory makes.
         */
        public final PageCache<GlideUrl, GlideUrl> modelCache = new PageCache<GlideUrl, GlideUrl>(500L);

        @Override
        public ModelLoader<GlideUrl, InputStream> map(MultiModelLoaderFactory multiFactory) {
            return new GlideUrlStreamLoader(modelCache);
        }
    }
}
