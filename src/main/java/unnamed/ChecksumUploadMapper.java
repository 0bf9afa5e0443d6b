package unnamed;

import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.util.HashMap;

import lozi.upload.model.PhotoInfoModel;
import lozi.upload.model.UploadPhotoItemView;

/**
 * Uploads the model's resize file with the checksum. On success the response becomes the model's
 * loziName and the model is emitted.
 */
public final class ChecksumUploadMapper implements z90 {
    public final PhotoInfoModel model;

    public final h90<PhotoInfoModel> apply(final String pathWithChecksum) {
        xg0.c(pathWithChecksum, "pathWithChecksum");
        // For an empty checksum the params stay null, so upload gets null rather than a map with
        // an empty value.
        final jh0 valueBox = new jh0<>();
        valueBox.b = null;

        if (!TextUtils.isEmpty(pathWithChecksum)) {
            valueBox.b = new HashMap<>();
            ((HashMap) valueBox.b).put("checksum", pathWithChecksum);
        }

        return h90.c(new k90() {
            @Override
            public final void a(final i90 callback) {
                xg0.c(callback, "callback");
                ApiManager manager = ApiManager.getInstance();
                xg0.b(manager, "LoziManager.getInstance()");
                UploadApi uploader = manager.getUploadApi();
                File resizeFile = ChecksumUploadMapper.this.model.getResizeFile();
                HashMap params = (HashMap) valueBox.b;
                UploadListener listener = new UploadListener<String>(UploadPhotoItemView.class) {
                    @Override
                    public void onError(UploadListener.Error err) {
                        xg0.c(err, "err");
                        // Every upload error becomes a plain Exception, and the details in err are
                        // dropped.
                        callback.a(new Exception());
                    }

                    @Override
                    public void onSuccess(String response) {
                        xg0.c(response, "response");
                        // Set before emitting, so whoever receives the model sees the new name.
                        ChecksumUploadMapper.this.model.setLoziName(response);
                        Log.e("WTF", "response : " + response);
                        callback.j(ChecksumUploadMapper.this.model);
                    }
                };
                AppPreferences preferences = AppPreferences.requireInstance();
                xg0.b(preferences, "LoshipPreferences.getInstance()");
                // The token is read when the upload runs, not when this mapper is built.
                String accessToken = preferences.getAccessToken();
                uploader.upload(resizeFile, params, listener, accessToken);
            }
        });
    }

    @Override
    public Object apply(Object o) {
        return apply((String) o);
    }

    public ChecksumUploadMapper(PhotoInfoModel model) {
        this.model = model;
    }
}
