package unnamed;

import android.graphics.Bitmap;

public interface ScaleBitmapListener {

    /**
     * scaleBitmap is null when the edit could not be rendered.
     */
    void onScaleBitmapSuccess(Bitmap originBitmap, Bitmap scaleBitmap);
}
