package unnamed;

import com.esafirm.imagepicker.model.Image;

/**
 * One image of a picker selection, as ImagePickCallback hands it on beside the picked images.
 */
public class SelectedImage {
    public final Image image;

    public SelectedImage(Image image) {
        this.image = image;
    }

    public Image getImage() {
        return image;
    }
}
