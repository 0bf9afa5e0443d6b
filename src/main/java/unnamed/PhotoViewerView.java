package unnamed;

/**
 * The photo viewer screen: draws the photo at its url as it is, or a server photo sized to the
 * screen.
 */
public interface PhotoViewerView extends BaseListener {
    void showPhoto(String photoUrl);

    void showThumbnail(String thumbUrl);
}
