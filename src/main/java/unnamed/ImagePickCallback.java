/*
 * Callback that receives picked images with their SelectedImage list, or a Throwable on failure.
 */
package unnamed;

import com.esafirm.imagepicker.model.Image;

import java.util.List;

public interface ImagePickCallback {
    void onImagesSelected(List<Image> images, List<SelectedImage> selectedImages);

    void onError(Throwable t);
}
