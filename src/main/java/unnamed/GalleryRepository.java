package unnamed;

import android.content.ContentResolver;
import android.database.Cursor;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import io.reactivex.Observable;
import lozi.upload.model.GalleryImageModel;
import lozi.upload.model.GalleryModel;

/**
 * The device's photos, read from the media store: its galleries (albums), and the photos of one
 * gallery. A store that answers nothing gives empty lists.
 */
public final class GalleryRepository {

    private GalleryRepository() {
    }

    /**
     * The galleries that hold at least one photo, newest photo's gallery first, each once. The
     * query runs when the result is subscribed, on the subscribing thread.
     */
    public static Observable<List<GalleryModel>> create(final ContentResolver resolver) {
        return Observable.fromCallable(new Callable<List<GalleryModel>>() {
            @Override
            public List<GalleryModel> call() {
                return queryGalleries(resolver);
            }
        });
    }

    public static List<GalleryModel> queryGalleries(ContentResolver resolver) {
        Map<Integer, String> galleries = new LinkedHashMap<>();
        String[] projection = {MediaStore.Images.Media.BUCKET_ID, MediaStore.Images.Media.BUCKET_DISPLAY_NAME};
        Cursor cursor = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, null,
                MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    int id = cursor.getInt(0);
                    if (!galleries.containsKey(id)) {
                        galleries.put(id, cursor.getString(1));
                    }
                }
            } finally {
                cursor.close();
            }
        }
        List<GalleryModel> result = new ArrayList<>();
        for (Map.Entry<Integer, String> gallery : galleries.entrySet()) {
            result.add(new GalleryModel(gallery.getKey(), gallery.getValue()));
        }
        return result;
    }

    /**
     * The photos of the gallery with the given id, newest first, each with its file path.
     */
    public static List<GalleryImageModel> queryImages(ContentResolver resolver, int galleryId) {
        List<GalleryImageModel> images = new ArrayList<>();
        String[] projection = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA};
        Cursor cursor = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection,
                MediaStore.Images.Media.BUCKET_ID + " = ?", new String[]{String.valueOf(galleryId)},
                MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    String path = cursor.getString(1);
                    if (path != null) {
                        images.add(new GalleryImageModel(cursor.getLong(0), path, null));
                    }
                }
            } finally {
                cursor.close();
            }
        }
        return images;
    }
}
