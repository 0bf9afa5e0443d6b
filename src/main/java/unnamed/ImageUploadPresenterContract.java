package unnamed;

/**
 * Presenter side of an image upload: uploads the picture at the given path and reports back
 * through ImageUploadView.
 */
public interface ImageUploadPresenterContract extends BaseView {
    void uploadImage(String imagePath);
}
