package unnamed;

import lozi.loship_driver.R;

/**
 * Asks for a photo of the merchant's place, so a missing direction photo can be contributed;
 * returns it as PHOTO_URI.
 */
public class PhotoCaptureFragment extends ReasonPhotoFragment {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public final PhotoCaptureFragment newInstance() {
            return new PhotoCaptureFragment();
        }
    }

    @Override
    public int getTitle() {
        return R.string.direction_photo_title;
    }
}
