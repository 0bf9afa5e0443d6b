package unnamed;

import com.facebook.drawee.backends.pipeline.Fresco;

/**
 * The decoded images the gallery screens keep in memory (Fresco's memory caches, which the grid
 * and thumbnails load through).
 */
public final class ImageCache {
    private static final ImageCache INSTANCE = new ImageCache();

    private ImageCache() {
    }

    public static ImageCache instance() {
        return INSTANCE;
    }

    /**
     * Drops the decoded images from memory; files on disk stay. Does nothing before Fresco is set
     * up.
     */
    public void clear() {
        if (Fresco.hasBeenInitialized()) {
            Fresco.getImagePipeline().clearMemoryCaches();
        }
    }
}
