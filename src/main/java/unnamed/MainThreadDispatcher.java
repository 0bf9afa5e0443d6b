/*
 * Holds the BitmapPool passed to its constructor as its single field, dispatcher.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.bumptech.glide.load.engine.cache.MemoryCache;

public final class MainThreadDispatcher {
    public final BitmapPool dispatcher;

    public MainThreadDispatcher(MemoryCache appComponent, BitmapPool dispatcher, BitmapPreference coroutineExceptionHandler) {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        this.dispatcher = dispatcher;
    }
}
