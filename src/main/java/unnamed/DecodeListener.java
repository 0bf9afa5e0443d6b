package unnamed;

import android.graphics.Bitmap;

public interface DecodeListener {

    /**
     * bitmap is null when the file could not be decoded; bitmapID is the decoded path.
     */
    void onDecodeSuccess(Bitmap bitmap, String bitmapID);
}
