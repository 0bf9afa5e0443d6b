/*
 * Builds cache keys for image requests from one shared, lazily created instance. The two
 * ImageRequest-based key methods combine the request's uri string, its l(), n() and c() values and
 * the caller's obj into an ImageCacheKey. The network and default variants reduce a request to a
 * UriFetchRequest over the uri string alone. normalizeUri hands back its argument unchanged.
 */
package unnamed;

import android.net.Uri;

import javax.annotation.Nullable;

public class DefaultRequestFactory implements RequestFactory2 {
    public static DefaultRequestFactory instance = null;

    public static synchronized DefaultRequestFactory getInstance() {
        DefaultRequestFactory defaultRequestFactory;
        // The first call creates the instance under the class lock, so concurrent first calls all
        // get the same object.
        synchronized (DefaultRequestFactory.class) {
            if (instance == null) {
                instance = new DefaultRequestFactory();
            }
            defaultRequestFactory = instance;
        }
        return defaultRequestFactory;
    }


    public Uri normalizeUri(Uri uri) {
        return uri;
    }


    @Override
    public CacheKey createRequest(ImageRequest imageRequest, Object obj) {
        Uri uri = imageRequest.p();
        normalizeUri(uri);
        return new ImageCacheKey(uri.toString(), imageRequest.l(), imageRequest.n(), imageRequest.c(), null, null, obj);
    }

    @Override
    public CacheKey createNetworkRequest(ImageRequest imageRequest, Uri uri, @Nullable Object obj) {
        normalizeUri(uri);
        // Only the uri string goes into the key; imageRequest and obj are not read.
        return new UriFetchRequest(uri.toString());
    }


    @Override
    public CacheKey createRequestWithContext(ImageRequest imageRequest, Object obj) {
        String str;
        CacheKey cacheKey;
        // When the request has an f() object, its c() key and runtime class name join the key.
        // With none, both are null and the result matches createRequest for the same inputs.
        j50 f = imageRequest.f();
        if (f != null) {
            CacheKey c = f.c();
            str = f.getClass().getName();
            cacheKey = c;
        } else {
            str = null;
            cacheKey = null;
        }
        Uri uri = imageRequest.p();
        normalizeUri(uri);
        return new ImageCacheKey(uri.toString(), imageRequest.l(), imageRequest.n(), imageRequest.c(), cacheKey, str, obj);
    }

    @Override
    public CacheKey createDefaultRequest(ImageRequest imageRequest, @Nullable Object obj) {
        // Uses the request's own uri, so requests with the same uri string get keys built from the
        // same string whatever their other fields.
        return createNetworkRequest(imageRequest, imageRequest.p(), obj);
    }

}
