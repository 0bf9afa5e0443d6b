/*
 * Builds the loan-confirmation model that the screens observe and keeps it in sync with photo
 * events. The model is held in the shared LiveData from StatusLiveDataHolder.getLiveData2() and
 * has three step parts: IdPhotoGroup, CitizenCardState and OtherPhotoGroup. The photo callbacks
 * read the current value and edit one step part in place, and do nothing while no value or step
 * part exists. loadCities (also started by hideLoading) first posts an empty model, then requests
 * the cities, then the loan profile, and posts a combined model. Every model it posts uses the
 * current radius, which updateProgress can change at any time.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;
import kotlin.collections.CollectionsKt;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;
import java.util.ArrayList;
import java.util.List;

import lozi.loship_driver.model.loan.LoanProfileResponse;
import lozi.loship_driver.model.response.BaseResponse;
import lozi.ship.model.CityModel;
import lozi.upload.model.PhotoInfoModel;

public final class CityPresenter extends BasePresenter<CacheListener> implements PhotoUploadView2 {
    public final CacheListener mView;
    public double radius;

    public CityPresenter(CacheListener view) {
        super(view);
        // Kotlin's intrinsic check throws on a null view, so once the constructor returns mView is
        // never null.
        Intrinsics.checkParameterIsNotNull(view, "mView");
        this.mView = view;
        // This starting value stays in use until updateProgress replaces it, and every model built
        // by loadCities takes the value that radius holds at that moment.
        this.radius = 1E06;
    }

    @Override
    public void onPhotoCaptured(PhotoInfoModel photoInfoModel) {
        CitizenCardState cardState;
        Intrinsics.checkParameterIsNotNull(photoInfoModel, "photoInfoModel");
        LoanConfirmViewModel value = StatusLiveDataHolder.INSTANCE.getLiveData2().getValue();
        // Stores the photo as the front card photo on step two. The object is edited in place and
        // nothing is posted, so LiveData observers are not told about the change by this call.
        if (!(value == null || (cardState = value.getStepTwoViewModel()) == null)) {
            cardState.setCardPhotoFront(photoInfoModel);
        }
    }

    @Override
    public void showPhotos(List<? extends PhotoInfoModel> list) {
        OtherPhotoGroup photos;
        OtherPhotoGroup currentGroup;
        List<PhotoInfoModel> currentPhotos = null;
        StatusLiveDataHolder sStatusLiveDataHolder = StatusLiveDataHolder.INSTANCE;
        LoanConfirmViewModel current = sStatusLiveDataHolder.getLiveData2().getValue();
        // The step-three photo list is read first because what happens next depends on whether it
        // already exists.
        if (!(current == null || (currentGroup = current.getStepThreeViewModel()) == null)) {
            currentPhotos = currentGroup.getPhotos();
        }
        if (currentPhotos == null) {
            LoanConfirmViewModel target = sStatusLiveDataHolder.getLiveData2().getValue();
            if (target != null && (photos = target.getStepThreeViewModel()) != null) {
                List res;
                // Step three gets a mutable list built from the incoming photos, or an empty
                // ArrayList when list is null. Either way, later calls take the append branch
                // below.
                if (list == null || (res = CollectionsKt.toMutableList(list)) == null) {
                    res = new ArrayList();
                }
                photos.setPhotos(res);
                return;
            }
            return;
        }
        // When a list already exists, the new photos are appended rather than replacing it. For
        // example, existing [a] and incoming [b, c] give [a, b, c], and a null incoming list adds
        // nothing.
        LoanConfirmViewModel existing = sStatusLiveDataHolder.getLiveData2().getValue();
        if (existing != null && (photos = existing.getStepThreeViewModel()) != null) {
            List<PhotoInfoModel> photoList = photos.getPhotos();
            if (photoList != null) {
                photoList.addAll(list != null ? list : new ArrayList());
            }
        }
    }

    @Override
    public void onPhotoRemoved(PhotoInfoModel photoInfoModel) {
        IdPhotoGroup idPhotos;
        Intrinsics.checkParameterIsNotNull(photoInfoModel, "photoInfoModel");
        LoanConfirmViewModel value = StatusLiveDataHolder.INSTANCE.getLiveData2().getValue();
        // Removal, selection, retry and failure all act only on the step-one group, and are
        // silently skipped when that group is absent.
        if (!(value == null || (idPhotos = value.getStepOneViewModel()) == null)) {
            idPhotos.removePhoto(photoInfoModel);
        }
    }

    @Override
    public void hideLoading() {
        // Hiding the loading state starts a full reload, which replaces the current model with a
        // fresh empty one.
        loadCities();
    }

    @Override
    public void onPhotoSelected(PhotoInfoModel photoInfoModel) {
        IdPhotoGroup idPhotos;
        Intrinsics.checkParameterIsNotNull(photoInfoModel, "photoInfoModel");
        LoanConfirmViewModel value = StatusLiveDataHolder.INSTANCE.getLiveData2().getValue();
        if (!(value == null || (idPhotos = value.getStepOneViewModel()) == null)) {
            idPhotos.selectPhoto(photoInfoModel);
        }
    }

    // Loads the city list first, then the loan profile; on profile failure only the cities are kept.
    public final void loadCities() {
        // Posts a blank model with all three step parts and the current radius, so the photo
        // callbacks have something to edit before the network data arrives. postValue hands the
        // value to the main thread later, so a getValue straight after this line may still return
        // the old model.
        StatusLiveDataHolder.INSTANCE.getLiveData2().postValue(new LoanConfirmViewModel(new IdPhotoGroup(), new CitizenCardState(), new OtherPhotoGroup(), this.radius));
        final LoanService loanService = ApiClient.createService(LoanService.class);
        // The loan profile is requested only from inside the city success callback, so the two
        // calls always run in sequence. If the city request fails, StackTraceLogger prints the
        // error and the blank model posted above stays in place.
        addDisposable(ApiClient.createService(CityApi.class).getCities("https://api.example/v1/cities").observeOn(SchedulerProvider2.io()).subscribe(new Consumer<BaseResponse<List<CityModel>>>() {
            @Override
            public final void accept(BaseResponse<List<CityModel>> response) {
                List list = new ArrayList();
                // A placeholder prompt entry with id 0 and an empty second field goes at index 0,
                // so the real cities start at index 1.
                list.add(new CityModel(0, "", "Nhấn để chọn tỉnh/thành phố"));
                Intrinsics.checkExpressionValueIsNotNull(response, "cities");
                List data = response.getData();
                // A null data list makes this check throw, and then no cities are added and the
                // profile is never requested.
                Intrinsics.checkExpressionValueIsNotNull(data, "cities.data");
                list.addAll(data);
                LoanService service = loanService;
                Intrinsics.checkExpressionValueIsNotNull(service, "loanService");
                addDisposable(service.getLoanProfile().observeOn(SchedulerProvider2.io()).subscribe(new Consumer<BaseResponse<LoanProfileResponse>>() {
                    @Override
                    public final void accept(BaseResponse<LoanProfileResponse> response) {
                        MutableLiveData<LoanConfirmViewModel> liveData = StatusLiveDataHolder.INSTANCE.getLiveData2();
                        LoanConfirmViewModel.Companion companion = LoanConfirmViewModel.Companion;
                        Intrinsics.checkExpressionValueIsNotNull(response, "res");
                        // The final model combines the profile data, the radius as it is when the
                        // response arrives, and the city list with its placeholder. postValue is
                        // used because it may be called from any thread.
                        liveData.postValue(companion.create(response.getData(), CityPresenter.this.radius, list));
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public final void accept(Throwable e) {
                        e.printStackTrace();
                        // On a profile error, only a new CitizenCardState holding the cities is
                        // filled in, and the other two step parts start empty.
                        CitizenCardState cardState = new CitizenCardState();
                        cardState.setCityModels(list);
                        StatusLiveDataHolder.INSTANCE.getLiveData2().postValue(new LoanConfirmViewModel(new IdPhotoGroup(), cardState, new OtherPhotoGroup(), CityPresenter.this.radius));
                    }
                }));
            }
        }, StackTraceLogger.INSTANCE));
    }

    @Override
    public void onPhotoDeleted(PhotoInfoModel photoInfoModel) {
        CitizenCardState cardState;
        Intrinsics.checkParameterIsNotNull(photoInfoModel, "photoInfoModel");
        LoanConfirmViewModel value = StatusLiveDataHolder.INSTANCE.getLiveData2().getValue();
        // Stores the photo as the back card photo on step two, in place and without posting.
        if (!(value == null || (cardState = value.getStepTwoViewModel()) == null)) {
            cardState.setCardPhotoBack(photoInfoModel);
        }
    }

    @Override
    public void updateProgress(double d) {
        // Only models posted after this call carry the new value, because the model already in the
        // LiveData is not updated.
        this.radius = d;
    }

    @Override
    public void onPhotoRetried(PhotoInfoModel photoInfoModel) {
        IdPhotoGroup idPhotos;
        Intrinsics.checkParameterIsNotNull(photoInfoModel, "photoInfoModel");
        LoanConfirmViewModel value = StatusLiveDataHolder.INSTANCE.getLiveData2().getValue();
        if (!(value == null || (idPhotos = value.getStepOneViewModel()) == null)) {
            idPhotos.retryPhoto(photoInfoModel);
        }
    }

    @Override
    public void onPhotoFailed(PhotoInfoModel photoInfoModel) {
        IdPhotoGroup idPhotos;
        Intrinsics.checkParameterIsNotNull(photoInfoModel, "photoInfoModel");
        LoanConfirmViewModel value = StatusLiveDataHolder.INSTANCE.getLiveData2().getValue();
        if (!(value == null || (idPhotos = value.getStepOneViewModel()) == null)) {
            idPhotos.failPhoto(photoInfoModel);
        }
    }
}
