package unnamed;

/**
 * Presenter of the single-photo upload screen (PhotoUploadFragment): uploads the picture at the
 * given path and reports back through PhotoUploadView.
 */
public interface PhotoPresenter extends BaseView {
    void uploadPhoto(String imagePath);
}
