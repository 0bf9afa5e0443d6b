package unnamed;

/**
 * View of AddOrderLineDialog. AddOrderLinePresenter calls showError and dismiss; the dialog
 * implements showFailure and dismissDialog, which those defaults forward to.
 */
public interface AddOrderLineView {

    void showLoading();

    void hideLoading();

    void showFailure();

    void dismissDialog();

    default void showError() {
        showFailure();
    }

    default void dismiss() {
        dismissDialog();
    }
}
