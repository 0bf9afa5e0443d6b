/*
 * Uploads an image chosen by path and reports the result to the view. The chain decodes the image
 * at a capped size, saves it to a file, and posts that file. One PhotoInfoModel per call is filled
 * along the way: first with the bitmap by the file step, then with the returned URL on the main
 * thread. The whole subscription is registered with the base presenter's disposables.
 */
package unnamed;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.Collection;
import java.util.List;

import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

import lozi.loship_driver.model.LoziPhotoModel;
import lozi.loship_driver.model.response.BaseResponse;
import lozi.upload.model.PhotoInfoModel;

public final class ImageUploadPresenter extends BasePresenter<ImageUploadView> implements ImageUploadPresenterContract {

    public final ImageUploadView view;

    /**
     * Static accessor that the anonymous consumers below use to reach the view.
     */
    public static final ImageUploadView getAttachedView(ImageUploadPresenter presenter) {
        return presenter.view;
    }

    @Override
    public void uploadImage(String imagePath) {
        Intrinsics.checkNotNullParameter(imagePath, "imagePath");
        // Shared by the file mapper and the success consumer, so the view receives one model that
        // carries both the bitmap and the uploaded URL.
        final PhotoInfoModel photoInfo = new PhotoInfoModel((String)null, (String)null);
        // Both sides are capped at MAX_IMAGE_SIZE when decoding. Each later stage flattens into
        // the next, so only the upload response reaches the subscriber, and it arrives on the main
        // thread.
        this.addDisposable(BitmapLoader.decodeBitmap(imagePath, AppConstants.MAX_IMAGE_SIZE, AppConstants.MAX_IMAGE_SIZE)
                .flatMap(new BitmapFileMapper<>(photoInfo))
                .flatMap(UploadFileMapper.INSTANCE)
                .observeOn(SchedulerProvider2.mainThread())
                .subscribe(new Consumer<BaseResponse<List<LoziPhotoModel>>>() {
                    @Override
                    public final void accept(BaseResponse<List<LoziPhotoModel>> response) {
                        Intrinsics.checkNotNullExpressionValue(response, "response");
                        Object data = response.getData();
                        Intrinsics.checkNotNullExpressionValue(data, "response.data");
                        // An empty data list ends the call quietly: the view gets neither a
                        // success callback nor an error callback.
                        if (!((Collection) data).isEmpty()) {
                            Object first = response.getData().get(0);
                            Intrinsics.checkNotNullExpressionValue(first, "response.data[0]");
                            // Only the first returned photo is used, even if the list holds more
                            // than one.
                            String url = ((LoziPhotoModel)first).getUrl();
                            photoInfo.setLoziName(url);
                            ImageUploadPresenter.getAttachedView(ImageUploadPresenter.this).onImageUploaded(photoInfo);
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public final void accept(Throwable error) {
                        // Failures from any stage (decode, save or upload) land here. The view
                        // gets the message, and the throwable is also recorded with Crashlytics.
                        ImageUploadPresenter.getAttachedView(ImageUploadPresenter.this).onUploadError(error.getMessage());
                        FirebaseCrashlytics.getInstance().recordException(error);
                    }
                }));
    }

    public ImageUploadPresenter(ImageUploadView view) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "view");
        this.view = view;
    }

}
