/*
 * Glide model loader for media-store content URIs that serves only thumbnail-sized requests. The
 * nested factory creates a loader for a context. handles() filters by media-store URI, and
 * buildLoadData() returns a thumbnail image fetcher keyed by the URI.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.mediastore.MediaStoreUtil;
import com.bumptech.glide.load.data.mediastore.ThumbFetcher;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import java.io.InputStream;

public class ContentUriLoader implements ModelLoader<Uri, InputStream> {
    public final Context context;

    public static class ContentUriFactory implements Converter2<Uri, InputStream> {

        public final Context context;

        public ContentUriFactory(Context context) {
            this.context = context;
        }

        @Override
        public ModelLoader<Uri, InputStream> map(MultiModelLoaderFactory multiFactory) {
            return new ContentUriLoader(this.context);
        }
    }

    public ContentUriLoader(Context context) {
        // Keeps the application context instead of the caller's, so the loader does not hold on to
        // an activity.
        this.context = context.getApplicationContext();
    }

    @Override
    public ModelLoader.LoadData<InputStream> buildLoadData(Uri model, int width, int height, Options options) {
        if (MediaStoreUtil.isThumbnailSize(width, height)) {
            return new ModelLoader.LoadData<>(new ObjectKey(model), ThumbFetcher.buildImageFetcher(this.context, model));
        }
        // Returning null for sizes other than thumbnail size tells Glide that this loader cannot
        // serve the request.
        return null;
    }

    @Override
    public boolean handles(Uri model) {
        return MediaStoreUtil.isMediaStoreUri(model);
    }
}
