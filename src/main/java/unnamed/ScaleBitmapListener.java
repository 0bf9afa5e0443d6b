/*
 * Callback that receives both the original bitmap and its scaled result once scaling succeeds.
 */
package unnamed;

import android.graphics.Bitmap;

public interface ScaleBitmapListener {
    void onScaleBitmapSuccess(Bitmap original, Bitmap scaled);
}
