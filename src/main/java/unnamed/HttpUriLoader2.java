/*
 * Adapts Uri models to a loader that takes UrlString and yields an InputStream. The handles method
 * accepts only the http and https schemes. buildLoadData turns the Uri into its string form and
 * passes it, with the size and options, to the delegate. The nested Factory builds that delegate
 * by asking its Input for a UrlString-to-InputStream loader.
 */
package unnamed;

import android.net.Uri;

import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class HttpUriLoader2 implements ModelLoader<Uri, InputStream> {
    public static final Set<String> SUPPORTED_SCHEMES = Collections.unmodifiableSet(
            new HashSet<>(Arrays.asList("http", "https")));
    public final ModelLoader<UrlString, InputStream> delegate;

    public HttpUriLoader2(ModelLoader<UrlString, InputStream> delegate) {
        this.delegate = delegate;
    }

    @Override
    public LoadData<InputStream> buildLoadData(Uri model, int width, int height, LoadOptions options) {
        return delegate.buildLoadData(new UrlString(model.toString()), width, height, options);
    }

    @Override
    public boolean handles(Uri model) {
        // A Uri with no scheme gives null, which the set does not contain, so the result is false.
        return SUPPORTED_SCHEMES.contains(model.getScheme());
    }

    public static class Factory implements Converter2<Uri, InputStream> {

        @Override
        public ModelLoader<Uri, InputStream> map(Input unitModelLoader) {
            return new HttpUriLoader2(unitModelLoader.build(UrlString.class, InputStream.class));
        }
    }
}
