/*
 * Uploads one photo file with OkHttp directly and reports through an UploadListener. upload builds
 * a multipart body of the file plus the extra form fields and adds the access-token header when a
 * token is given. It runs the call on BitmapUtils.executor, parses the BaseResponse JSON with Gson
 * and takes the first photo's URL. Success and every error are posted to the main thread.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.util.List;
import java.util.Map;

import lozi.loship_driver.model.LoziPhotoModel;
import lozi.loship_driver.model.response.BaseResponse;
import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Uploads one photo file (multipart "files", plus the given form fields such as the checksum) to
 * the image upload service and hands back the uploaded image's name.
 */
public class UploadApi {
    public static final String UPLOAD_URL = "https://upload.example/v1.2/upload/images";

    /**
     * Bound to the main looper, so each posted callback runs on the UI thread whichever thread
     * finished the request.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public void upload(final File file, final Map<String, String> params, final UploadListener<String> listener, final String accessToken) {
        // A null file is reported as code -1 without any request; the error is still posted, so
        // the listener hears back on the main thread.
        if (file == null) {
            mainHandler.post(() -> listener.onError(new UploadListener.Error(-1, "no file to upload")));
            return;
        }
        BitmapUtils.executor.execute(() -> {
            try {
                MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                        .addFormDataPart("files", file.getName(), RequestBody.create(MediaType.parse("image/*"), file));
                if (params != null) {
                    for (Map.Entry<String, String> param : params.entrySet()) {
                        body.addFormDataPart(param.getKey(), param.getValue());
                    }
                }
                Request.Builder request = new Request.Builder().url(UPLOAD_URL).post(body.build());
                if (accessToken != null && !accessToken.isEmpty()) {
                    request.header("X-Access-Token", accessToken);
                }
                Call.Factory client = ApiClient.retrofit.callFactory();
                // try-with-resources closes the response on every return path.
                try (Response response = client.newCall(request.build()).execute()) {
                    String json = response.body() != null ? response.body().string() : "";
                    if (!response.isSuccessful()) {
                        // A non-2xx reply passes the HTTP status, with the raw body text as the
                        // message.
                        post(listener, response.code(), json);
                        return;
                    }
                    BaseResponse<List<LoziPhotoModel>> parsed = new Gson().fromJson(json,
                            new TypeToken<BaseResponse<List<LoziPhotoModel>>>() {
                            }.getType());
                    List<LoziPhotoModel> photos = parsed != null ? parsed.getData() : null;
                    if (photos == null || photos.isEmpty() || photos.get(0).getUrl() == null) {
                        // A 2xx reply with no photo or no URL is still an error, carrying the
                        // success status code.
                        post(listener, response.code(), "upload returned no image");
                        return;
                    }
                    final String name = photos.get(0).getUrl();
                    mainHandler.post(() -> listener.onSuccess(name));
                }
            } catch (Exception e) {
                // Network, IO and JSON failures all end here with code -1; String.valueOf turns a
                // null exception message into the text "null".
                post(listener, -1, String.valueOf(e.getMessage()));
            }
        });
    }

    private void post(final UploadListener<String> listener, final int code, final String message) {
        mainHandler.post(() -> listener.onError(new UploadListener.Error(code, message)));
    }
}
