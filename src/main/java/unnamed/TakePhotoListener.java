package unnamed;

/**
 * Told when the "add photo" header of a photo list is tapped.
 */
public interface TakePhotoListener {
    void onTakePhotoClick();
}
