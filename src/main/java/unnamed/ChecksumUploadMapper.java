/*
 * Turns a checksum string into a Single that uploads the model's resize file with that checksum as
 * a request parameter. The upload starts only when the returned Single is subscribed, and the
 * access token is read at that moment. On success the server response is stored on the model with
 * setLoziName and the same model is emitted. On failure the listener's error is replaced by a bare
 * Exception, so subscribers get no detail.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.util.HashMap;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import lozi.upload.model.PhotoInfoModel;
import lozi.upload.model.UploadPhotoItemView;

public final class ChecksumUploadMapper implements Function {
    public final PhotoInfoModel model;

    /**
     * The argument is used only as the "checksum" parameter value; it is never opened or read as a
     * path.
     */
    public final Single<PhotoInfoModel> apply(final String pathWithChecksum) {
        Intrinsics.checkParameterIsNotNull(pathWithChecksum, "pathWithChecksum");
        // The Ref box lets the anonymous subscriber below read the params map built here.
        final Ref.ObjectRef valueBox = new Ref.ObjectRef<>();
        valueBox.element = null;

        // An empty checksum leaves params null, so the upload is then sent with no parameter map.
        if (!TextUtils.isEmpty(pathWithChecksum)) {
            valueBox.element = new HashMap<>();
            ((HashMap) valueBox.element).put("checksum", pathWithChecksum);
        }

        return Single.create(new SingleOnSubscribe() {
            @Override
            public final void subscribe(final SingleEmitter callback) {
                Intrinsics.checkParameterIsNotNull(callback, "callback");
                ApiManager manager = ApiManager.getInstance();
                Intrinsics.checkExpressionValueIsNotNull(manager, "LoziManager.getInstance()");
                UploadApi uploader = manager.getUploadApi();
                File resizeFile = ChecksumUploadMapper.this.model.getResizeFile();
                HashMap params = (HashMap) valueBox.element;
                UploadListener listener = new UploadListener<String>(UploadPhotoItemView.class) {
                    @Override
                    public void onError(UploadListener.Error err) {
                        Intrinsics.checkParameterIsNotNull(err, "err");
                        callback.onError(new Exception());
                    }

                    @Override
                    public void onSuccess(String response) {
                        Intrinsics.checkParameterIsNotNull(response, "response");
                        // The model is changed in place before it is emitted, so the caller's
                        // instance also carries the response.
                        ChecksumUploadMapper.this.model.setLoziName(response);
                        Log.e("WTF", "response : " + response);
                        callback.onSuccess(ChecksumUploadMapper.this.model);
                    }
                };
                LoshipPreferences preferences = LoshipPreferences.requireInstance();
                Intrinsics.checkExpressionValueIsNotNull(preferences, "LoshipPreferences.getInstance()");
                // Read once per subscription, so subscribing again picks up a token that changed
                // after apply was called.
                String accessToken = preferences.getAccessToken();
                uploader.upload(resizeFile, params, listener, accessToken);
            }
        });
    }

    /**
     * Untyped bridge for the raw Function so flatMap can pass the checksum in; a non-String input
     * fails with ClassCastException.
     */
    @Override
    public Object apply(Object o) {
        return apply((String) o);
    }

    public ChecksumUploadMapper(PhotoInfoModel model) {
        this.model = model;
    }
}
