package unnamed;

/**
 * Report photos are decoded to at most this many pixels a side before they are resized and
 * uploaded.
 */
public final class ImageConstants {
    public static final int size = 1280;

    /**
     * Bounds for decoding a photo to show it.
     */
    public static final int DEFAULT_SIZE = size;

    private ImageConstants() {
    }
}
