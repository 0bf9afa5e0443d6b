/*
 * MVP view callbacks that an image-picker presenter drives: the loading state, plain image lists,
 * selected images together with folders, and errors.
 */
package unnamed;

import com.esafirm.imagepicker.features.common.MvpView;
import com.esafirm.imagepicker.model.Folder;
import com.esafirm.imagepicker.model.Image;

import java.util.List;

public interface ImagePickerView extends MvpView {

    void showLoading();

    void setLoadingVisible(boolean visible);

    void showSelectedImages(List<Image> images, List<Folder> callDocuments);

    void hideLoading();

    void showError(Throwable throwable);

    void showImages(List<Image> folder);
}
