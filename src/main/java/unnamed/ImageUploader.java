/*
 * Mapping step for reactive chains that turns a local image file into an upload call whose
 * response lists the uploaded photos.
 */
package unnamed;

import java.io.File;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import lozi.loship_driver.model.LoziPhotoModel;
import lozi.loship_driver.model.response.BaseResponse;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public final class ImageUploader<T, R> implements Function<File, Observable<BaseResponse<List<LoziPhotoModel>>>> {
  public static final ImageUploader INSTANCE = new ImageUploader<>();

  public final Observable<BaseResponse<List<LoziPhotoModel>>> apply(File file) {
    AccountApi service = ApiClient.createService(AccountApi.class);
    // The file goes out as one multipart part named "files" with its own file name and a wildcard
    // image media type; a new service is created on every call.
    MultipartBody.Part part = MultipartBody.Part.createFormData("files", file.getName(), RequestBody.create(MediaType.parse("image/*"), file));
    return service.uploadPhotos("https://upload.example/v1.2/upload/images", part);
  }
}
