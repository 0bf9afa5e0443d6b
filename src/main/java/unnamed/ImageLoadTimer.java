/*
 * Measures how long an image takes to load, from the controller's submit callback to its
 * final-image callback, and passes that time to an optional listener.
 */
package unnamed;

import android.graphics.drawable.Animatable;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.debug.listener.ImageLoadingTimeListener;

import javax.annotation.Nullable;

// Reports the time between submitting an image request and the final image being set.
public class ImageLoadTimer extends BaseControllerListener {
    public long endTime = -1;
    @Nullable
    public ImageLoadingTimeListener listener;
    public long startTime = -1;

    public ImageLoadTimer(@Nullable ImageLoadingTimeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onFinalImageSet(String id, @Nullable Object imageInfo, @Nullable Animatable animatable) {
        // The elapsed time is the difference between two wall-clock readings. For example, a
        // submit at 1000 ms and a final image at 1250 ms give 250. startTime stays -1 until
        // onSubmit has run, and a null listener means only endTime is recorded.
        endTime = System.currentTimeMillis();
        if (listener != null) {
            listener.onFinalImageSet(endTime - startTime);
        }
    }

    @Override
    public void onSubmit(String id, Object callerContext) {
        startTime = System.currentTimeMillis();
    }
}
