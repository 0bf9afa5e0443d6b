package unnamed;

/**
 * The gallery screen: loads the device's galleries (albums) once its view exists, and is told
 * through onAction when the selected gallery's images are shown.
 */
public interface GalleryView extends ActionListener {
    void loadGalleries();
}
