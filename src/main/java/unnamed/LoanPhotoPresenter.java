/*
 * Runs the loan confirmation photo flow. loadPhotoGroup snapshots the shared view model and,
 * through collectPhotos, gathers the photos still lacking a LoziName. startPhotoPicker hands that
 * list to a PhotoPicker, and when the picker completes, submitLoan builds a request from the same
 * view model and sends it. The PaymentScreen view hears about progress, failure, or success
 * followed by closeScreen. loadPhotoGroup sets photoGroup and photos, so it has to run before the
 * other two calls can see any data.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;
import io.reactivex.functions.Consumer;
import java.util.ArrayList;
import java.util.List;

import lozi.loship_driver.model.loan.LoanRequest;
import lozi.loship_driver.model.loan.LoanReseponse;
import lozi.loship_driver.model.response.BaseResponse;
import lozi.upload.model.PhotoInfoModel;

public final class LoanPhotoPresenter extends BasePresenter<PaymentScreen> implements LoanConfirmPresenter {

    /**
     * Snapshot of the live data value taken in loadPhotoGroup. submitLoan reads it, so later
     * changes to the live data go unseen until loadPhotoGroup runs again.
     */
    public LoanConfirmViewModel photoGroup;
    public List<PhotoInfoModel> photos;
    public LoanRequest loanRequest;

    public LoanPhotoPresenter(PaymentScreen PaymentScreen) {
        super(PaymentScreen);
    }

    @Override
    public void startPhotoPicker() {
        PhotoPicker photoPicker = PhotoPicker.create();
        photoPicker.setPhotos(photos);
        photoPicker.setDisposables(this.disposables);
        // The picker gets the presenter's own disposable container and a fresh, empty list of
        // uploaded photos.
        photoPicker.setUploadedPhotos(new ArrayList());
        photoPicker.setListener(new PhotoPickerListener() {
            @Override
            public void onFailed(int count) {
                view.onLoadFailed();
            }

            @Override
            public void onProgress(int count, int total) {
                view.onItemStatusChanged(count, total);
            }

            @Override
            public void onCompleted() {
                // Only a completed picker run sends the loan request; a failure just reports
                // onLoadFailed.
                LoanPhotoPresenter.this.submitLoan();
            }
        });
        photoPicker.start();
    }

    @Override
    public MutableLiveData<LoanConfirmViewModel> loadPhotoGroup() {
        StatusLiveDataHolder statusLiveDataHolder = StatusLiveDataHolder.INSTANCE;
        // Reads the holder's current value once. A null value leaves photoGroup null, and
        // collectPhotos then yields an empty list.
        this.photoGroup = statusLiveDataHolder.getLiveData2().getValue();
        this.collectPhotos(photoGroup);
        return statusLiveDataHolder.getLiveData2();
    }

    public final void submitLoan() {
        LoanConfirmViewModel loanConfirmViewModel = this.photoGroup;
        // With no photoGroup the request stays null and is still passed to requestLoan.
        this.loanRequest = loanConfirmViewModel == null ? null : loanConfirmViewModel.buildLoanRequest();
        // The subscription is registered through addDisposable. Success shows the loaded data and
        // then closes the screen, while an error is printed and reported via onLoadFailed.
        addDisposable(ApiClient.createService(LoanApi.class)
                .requestLoan(this.loanRequest)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Consumer<BaseResponse<LoanReseponse>>() {
                    @Override
                    public void accept(BaseResponse<LoanReseponse> loanReseponseBaseResponse) {
                        view.onDataLoaded();
                        view.closeScreen();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        throwable.printStackTrace();
                        view.onLoadFailed();
                    }
                }));
    }

    public final void collectPhotos(LoanConfirmViewModel loanConfirmViewModel) {
        // Each call replaces the list, so entries from earlier calls do not carry over. Only
        // photos whose getLoziName() is null are kept, in this order: step one first, fourth,
        // second, third, then step two card back and front, then step three's list. Example: step
        // one has a first and a second photo, with the second already named; step two has only a
        // front; step three holds unnamed p1 and p2. The result is [first, front, p1, p2].
        this.photos = new ArrayList<>();
        if(loanConfirmViewModel != null && loanConfirmViewModel.getStepOneViewModel() != null
                && loanConfirmViewModel.getStepOneViewModel().getFirstPhoto() != null && loanConfirmViewModel.getStepOneViewModel().getFirstPhoto().getLoziName() == null) {
            photos.add(loanConfirmViewModel.getStepOneViewModel().getFirstPhoto());
        }
        if(loanConfirmViewModel != null && loanConfirmViewModel.getStepOneViewModel() != null
                && loanConfirmViewModel.getStepOneViewModel().getFourthPhoto() != null && loanConfirmViewModel.getStepOneViewModel().getFourthPhoto().getLoziName() == null) {
            photos.add(loanConfirmViewModel.getStepOneViewModel().getFourthPhoto());
        }
        if(loanConfirmViewModel != null && loanConfirmViewModel.getStepOneViewModel() != null
                && loanConfirmViewModel.getStepOneViewModel().getSecondPhoto() != null && loanConfirmViewModel.getStepOneViewModel().getSecondPhoto().getLoziName() == null) {
            photos.add(loanConfirmViewModel.getStepOneViewModel().getSecondPhoto());
        }
        if(loanConfirmViewModel != null && loanConfirmViewModel.getStepOneViewModel() != null
                && loanConfirmViewModel.getStepOneViewModel().getThirdPhoto() != null && loanConfirmViewModel.getStepOneViewModel().getThirdPhoto().getLoziName() == null) {
            photos.add(loanConfirmViewModel.getStepOneViewModel().getThirdPhoto());
        }
        if(loanConfirmViewModel != null && loanConfirmViewModel.getStepTwoViewModel() != null
                && loanConfirmViewModel.getStepTwoViewModel().getCardPhotoBack() != null
                && loanConfirmViewModel.getStepTwoViewModel().getCardPhotoBack().getLoziName() == null) {
            photos.add(loanConfirmViewModel.getStepTwoViewModel().getCardPhotoBack());
        }
        if(loanConfirmViewModel != null && loanConfirmViewModel.getStepTwoViewModel() != null
                && loanConfirmViewModel.getStepTwoViewModel().getCardPhotoFront() != null
                && loanConfirmViewModel.getStepTwoViewModel().getCardPhotoFront().getLoziName() == null) {
            photos.add(loanConfirmViewModel.getStepTwoViewModel().getCardPhotoFront());
        }
        if(loanConfirmViewModel != null && loanConfirmViewModel.getStepThreeViewModel() != null
                && loanConfirmViewModel.getStepThreeViewModel().getPhotos() != null){
            for(PhotoInfoModel photoInfoModel : loanConfirmViewModel.getStepThreeViewModel().getPhotos()){
                if(photoInfoModel.getLoziName() == null){
                    photos.add(photoInfoModel);
                }
            }
        }
    }

    public static final void refreshLoan(LoanPhotoPresenter loanPhotoPresenter) {
        loanPhotoPresenter.submitLoan();
    }

    public static final PaymentScreen viewOf(LoanPhotoPresenter loanPhotoPresenter) {
        return loanPhotoPresenter.view;
    }
}
