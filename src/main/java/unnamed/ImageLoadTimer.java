package unnamed;

import android.graphics.drawable.Animatable;

import javax.annotation.Nullable;

// Reports the time between submitting an image request and the final image being set.
public class ImageLoadTimer extends hx {
    /**
     * Both timestamps are -1 until their callback first runs.
     */
    public long endTime = -1;
    @Nullable
    public nx listener;
    public long startTime = -1;

    public ImageLoadTimer(@Nullable nx listener) {
        this.listener = listener;
    }

    @Override
    public void b(String id, @Nullable Object imageInfo, @Nullable Animatable animatable) {
        endTime = System.currentTimeMillis();
        if (listener != null) {
            listener.a(endTime - startTime);
        }
    }

    @Override
    public void e(String id, Object callerContext) {
        // Each new request overwrites the start, so a reported time covers only the latest
        // request.
        startTime = System.currentTimeMillis();
    }
}
