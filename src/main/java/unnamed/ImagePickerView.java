package unnamed;

import com.esafirm.imagepicker.model.Image;

import java.util.List;

/**
 * Screen callbacks for loading state, errors, the image list and the current selection.
 */
public interface ImagePickerView extends BasePickerView {

    void showLoading();

    void setLoadingVisible(boolean visible);

    void showSelectedImages(List<Image> images, List<ImageFolder> callDocuments);

    void hideLoading();

    void showError(Throwable throwable);

    void showImages(List<Image> folder);
}
