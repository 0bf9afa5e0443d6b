/*
 * An RxJava mapping step that uploads a file as a multipart image part and yields the server
 * response listing the uploaded photo models. The mapper holds no state, so one shared instance
 * serves every caller.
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

public final class FileUploadMapper<T, R> implements Function {
    public static final FileUploadMapper instance = new FileUploadMapper<>();

    public final Observable<BaseResponse<List<LoziPhotoModel>>> apply(File file) {
        // The wildcard image media type means no specific image format is declared for the file.
        RequestBody body = RequestBody.create(MediaType.parse("image/*"), file);
        // The part is sent under the form field "files" and named after the file on disk.
        MultipartBody.Part part = MultipartBody.Part.createFormData("files", file.getName(), body);
        Object service = ApiClient.createService(AccountApi.class);
        return ((AccountApi) service).uploadPhotos("https://upload.example/v1.2/upload/images", part);
    }

    @Override
    public Object apply(Object value) {
        return apply((File) value);
    }
}
