/*
 * Uploads one local photo and returns the same PhotoInfoModel with loziPath set to the URL the
 * server reports for it. The file at the photo's local path goes out as multipart part "files"
 * through AccountApi, and the map step turns the reply into that path. The request is subscribed
 * on the io scheduler.
 */
package unnamed;

import java.io.File;
import java.util.List;

import io.reactivex.Observable;
import lozi.loship_driver.model.LoziPhotoModel;
import lozi.upload.model.PhotoInfoModel;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Uploads a photo taken on the device and gives it back carrying the address the upload server
 * stored it at (loziPath).
 */
public final class UploadAPIHelper {
    public static final UploadAPIHelper INSTANCE = new UploadAPIHelper();
    public static final String UPLOAD_URL = "https://upload.example/v1.2/upload/images";

    private UploadAPIHelper() {
    }

    public Observable<PhotoInfoModel> upLoadOnePhoto(PhotoInfoModel photo) {
        File file = new File(photo.getLocalPath());
        MultipartBody.Part part = MultipartBody.Part.createFormData("files", file.getName(), RequestBody.create(MediaType.parse("image/*"), file));
        return ApiClient.createService(AccountApi.class).uploadPhotos(UPLOAD_URL, part).map(response -> {
            List<LoziPhotoModel> uploaded = response.getData();
            // An empty reply, or a first photo without a URL, fails the stream with
            // IllegalStateException, so subscribers get onError rather than a photo without a
            // path.
            if (uploaded == null || uploaded.isEmpty() || uploaded.get(0).getUrl() == null) {
                throw new IllegalStateException("The upload server returned no photo");
            }
            photo.setLoziPath(uploaded.get(0).getUrl());
            return photo;
        }).subscribeOn(SchedulerProvider2.io());
    }
}
