package unnamed;

import android.content.Context;
import android.net.Uri;

import java.io.InputStream;

public class ContentUriLoader implements ModelLoader<Uri, InputStream> {
    public final Context context;

    public static class ContentUriFactory implements Converter2<Uri, InputStream> {

        public final Context context;

        public ContentUriFactory(Context context) {
            this.context = context;
        }

        @Override
        public ModelLoader<Uri, InputStream> build(Input multiFactory) {
            return new ContentUriLoader(this.context);
        }
    }

    public ContentUriLoader(Context context) {
        // Keeps the application context so the loader holds no Activity.
        this.context = context.getApplicationContext();
    }

    @Override
    public ModelLoader.LoadData<InputStream> buildLoadData(Uri model, int width, int height, LoadOptions options) {
        // Only thumbnail-sized requests get a fetcher; any other size returns null, so this loader
        // yields no data.
        if (MediaStoreHelper.isThumbnailSize(width, height)) {
            return new ModelLoader.LoadData<>(new ObjectKey(model), ThumbnailFetcher.buildImageFetcher(this.context, model));
        }
        return null;
    }

    @Override
    public boolean handles(Uri model) {
        // Accepts only MediaStore URIs.
        return MediaStoreHelper.isMediaStoreUri(model);
    }
}
