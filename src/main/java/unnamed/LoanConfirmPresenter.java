package unnamed;

import androidx.lifecycle.MutableLiveData;

/**
 * Presenter of the loan confirmation ({@link ConfirmLoanFragment}).
 */
public interface LoanConfirmPresenter extends BaseView {
    /**
     * Uploads the photos not uploaded yet, then sends the loan request.
     */
    void startPhotoPicker();

    /**
     * The application being confirmed; collects the photos still to upload.
     */
    MutableLiveData<LoanConfirmViewModel> loadPhotoGroup();
}
