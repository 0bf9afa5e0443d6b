/*
 * Works as an RxJava flatMap step that turns a saved image file into an upload request and returns
 * the server's photo-list response. The file goes out as one multipart part. A single stateless
 * shared INSTANCE serves every call.
 */
package unnamed;

import java.io.File;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

import lozi.loship_driver.model.LoziPhotoModel;
import lozi.loship_driver.model.response.BaseResponse;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public final class UploadFileMapper<T, R> implements Function {

    public static final UploadFileMapper INSTANCE = new UploadFileMapper<>();

    public final Observable<BaseResponse<List<LoziPhotoModel>>> apply(File file) {
        Intrinsics.checkNotNullParameter(file, "file");
        MultipartBody.Part part = MultipartBody.Part.createFormData("files", file.getName(), RequestBody.create(MediaType.parse("image/*"), file));
        return ApiClient.createService(AccountApi.class).uploadPhotos("https://upload-host.example/v1.2/upload/images", part);
    }

    @Override
    public Object apply(Object input) {
        return apply((File) input);
    }

}
