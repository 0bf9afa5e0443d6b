package unnamed;

/**
 * Sizes shared by the photo screens.
 */
public final class AppConstants {
    /**
     * Largest width and height, in pixels, an avatar photo is decoded at.
     */
    public static final int IMAGE_SIZE = 512;

    /**
     * The same avatar bound under the name the avatar upload (PhotoUploadPresenter) reads.
     */
    public static final int imageSize = IMAGE_SIZE;

    /**
     * Largest width and height, in pixels, a photo picked for upload is decoded at (the bound
     * BitmapLoader falls back to).
     */
    public static final int MAX_IMAGE_SIZE = 1200;

    /**
     * Largest width, in pixels, of a photo taken with the in-app camera.
     */
    public static final int MAX_PHOTO_SIZE = 1200;

    private AppConstants() {
    }
}
