package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.provider.Settings;

import io.reactivex.Observable;

/**
 * Gives the device id that is registered together with the push token.
 */
public final class FirebaseTokenProvider {
    public final Context context;

    public FirebaseTokenProvider(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * Emits the device id once; an unknown id is given as "".
     */
    @SuppressLint("HardwareIds")
    public Observable<String> getToken() {
        return Observable.fromCallable(() -> {
            String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            return id != null ? id : "";
        });
    }
}
