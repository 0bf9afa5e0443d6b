/*
 * Lets Glide load http and https Uri models by turning each Uri into a GlideUrl and passing it to
 * a GlideUrl loader. The nested Factory builds that loader from the MultiModelLoaderFactory for
 * InputStream data. Other schemes are refused in handles, so Glide leaves them to other loaders.
 */
package unnamed;

import android.net.Uri;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class HttpUriLoader<Data> implements ModelLoader<Uri, Data> {

    /**
     * http:// 또는 https:// URI 체계
     *
     */
    public static final Set<String> SUPPORTED_SCHEMES = Collections.unmodifiableSet(
            new HashSet<>(Arrays.asList("http", "https")));

    public final ModelLoader<GlideUrl, Data> modelLoader;

    public HttpUriLoader(ModelLoader<GlideUrl, Data> urlLoader) {
        this.modelLoader = urlLoader;
    }

    @Override
    public LoadData<Data> buildLoadData(Uri model, int width, int height,   Options options) {
        // Uses the Uri's full string form, so the query and fragment reach the delegate unchanged.
        GlideUrl urlString = new GlideUrl(model.toString());
        return modelLoader.buildLoadData(urlString, width, height, options);
    }

    @Override
    public boolean handles(Uri model) {
        // A Uri without a scheme gives null, which the set doesn't contain. Matching is
        // case-sensitive, so "HTTP" is not handled.
        return SUPPORTED_SCHEMES.contains(model.getScheme());
    }

    public static class Factory implements Converter2<Uri, InputStream> {
        @Override
        public ModelLoader<Uri, InputStream> map(MultiModelLoaderFactory mapper) {
            return new HttpUriLoader<>(mapper.build(GlideUrl.class, InputStream.class));
        }
    }
}
