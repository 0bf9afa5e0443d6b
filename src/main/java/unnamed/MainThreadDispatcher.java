package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * Keeps only the given dispatcher; nothing else is stored on the instance.
 */
public final class MainThreadDispatcher {
    public final BitmapPool dispatcher;

    public MainThreadDispatcher(AppComponent appComponent, BitmapPool dispatcher, BitmapPreference coroutineExceptionHandler) {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        this.dispatcher = dispatcher;
    }
}
