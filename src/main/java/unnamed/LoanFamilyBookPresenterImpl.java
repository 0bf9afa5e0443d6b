package unnamed;

import androidx.lifecycle.MutableLiveData;

import java.util.List;

import lozi.upload.model.PhotoInfoModel;

/**
 * Keeps the family book step of the application held in {@link StatusLiveDataHolder}: the typed
 * address and the photo list. Each change republishes the application so the step redraws and the
 * continue button follows {@link OtherPhotoGroup#isFlashEnabled()}.
 */
public final class LoanFamilyBookPresenterImpl extends BasePresenter<LoanFamilyBookView> implements LoanFamilyBookPresenter {

    public LoanFamilyBookPresenterImpl(LoanFamilyBookView view) {
        super(view);
    }

    @Override
    public MutableLiveData<LoanConfirmViewModel> getLoanLiveData() {
        return StatusLiveDataHolder.INSTANCE.getLiveData2();
    }

    @Override
    public void search(String keyword) {
        LoanConfirmViewModel model = getLoanLiveData().getValue();
        if (model == null || model.getStepThreeViewModel() == null) {
            return;
        }
        model.getStepThreeViewModel().setKeyword(keyword);
        getLoanLiveData().setValue(model);
    }

    @Override
    public void deletePhoto(int index) {
        LoanConfirmViewModel model = getLoanLiveData().getValue();
        if (model == null || model.getStepThreeViewModel() == null) {
            return;
        }
        List<PhotoInfoModel> photos = model.getStepThreeViewModel().getPhotos();
        if (photos != null && index >= 0 && index < photos.size()) {
            photos.remove(index);
            getLoanLiveData().setValue(model);
        }
    }
}
