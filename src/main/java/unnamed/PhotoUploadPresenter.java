/*
 * Presenter that uploads a photo from a file path. It decodes the image at a bounded size, saves
 * it to a file, uploads that file and hands the first returned URL back to its view. The chain
 * runs through BitmapToFileMapper and FileUploadMapper. Its subscription is added to the base
 * presenter's disposables.
 */
package unnamed;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.List;

import io.reactivex.functions.Consumer;

import lozi.loship_driver.model.LoziPhotoModel;
import lozi.loship_driver.model.response.BaseResponse;
import lozi.upload.model.PhotoInfoModel;

public final class PhotoUploadPresenter extends BasePresenter<PhotoUploadView> implements PhotoPresenter {
    public final PhotoUploadView view;

    public PhotoUploadPresenter(PhotoUploadView photoUploadView) {
        super(photoUploadView);
        this.view = photoUploadView;
    }

    @Override
    public void uploadPhoto(String imagePath) {
        // This model is shared with BitmapToFileMapper, which puts the bitmap on it. Later it gets
        // the uploaded URL, so the view receives both together.
        final PhotoInfoModel photoInfo = new PhotoInfoModel(null, null);
        // The same configured size bounds both the width and the height when decoding.
        int min = AppConstants.imageSize;
        this.addDisposable(BitmapLoader.decodeBitmap(imagePath, min, min)
                .flatMap(new BitmapToFileMapper<Object, Object>(photoInfo))
                .flatMap(FileUploadMapper.instance)
                .observeOn(RxSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<List<LoziPhotoModel>>>() {
                    @Override
                    public final void accept(BaseResponse<List<LoziPhotoModel>> it) {
                        // When the data list is empty, the view is told nothing, neither success
                        // nor error.
                        if (!it.getData().isEmpty()) {
                            LoziPhotoModel loziPhotoModel = it.getData().get(0);
                            String url = loziPhotoModel.getUrl();
                            photoInfo.setLoziName(url);
                            PhotoUploadPresenter.this.view.onPhotoUploaded(photoInfo);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public final void accept(Throwable error) {
                        // A failure at any step, from decoding to upload, ends up here. The
                        // message is shown on the view and the exception is also recorded in
                        // Crashlytics.
                        PhotoUploadPresenter.this.view.showError(error.getMessage());
                        FirebaseCrashlytics.getInstance().recordException(error);
                    }
                }));
    }
}
