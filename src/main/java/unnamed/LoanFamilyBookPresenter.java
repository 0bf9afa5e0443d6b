package unnamed;

import androidx.lifecycle.MutableLiveData;

/**
 * Presenter of the family book loan step.
 */
public interface LoanFamilyBookPresenter extends BaseView {
    MutableLiveData<LoanConfirmViewModel> getLoanLiveData();

    /**
     * The address typed on the step.
     */
    void search(String keyword);

    /**
     * Removes the family book photo at index.
     */
    void deletePhoto(int index);
}
