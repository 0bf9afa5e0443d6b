/*
 * A Single source that decodes the image at path through the shared BitmapLoader, scaled toward
 * width by height and turned upright. It emits the bitmap, or a NullPointerException when there is
 * no path or decoding yields nothing. The work runs on whichever thread subscribes.
 */
package unnamed;

import android.graphics.Bitmap;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

public final class BitmapEmitter<T> implements SingleOnSubscribe<Bitmap> {
    public final String path;

    public final int width;
    public final int height;

    @Override
    public final void subscribe(SingleEmitter<Bitmap> it) {
        // A null path is not returned from here; decodeSampledBitmap gives null for it, and the
        // second tryOnError is then dropped because the emitter has already ended.
        if (path == null) {
            it.tryOnError(new NullPointerException());
        }
        Bitmap bm = BitmapLoader.loadBitmap(BitmapLoader.instance, path, width, height);
        if (bm == null) {
            it.tryOnError(new NullPointerException());
        }

        if (bm != null) {
            it.onSuccess(bm);
        }

    }

    public BitmapEmitter(String path, int width, int height) {
        this.path = path;
        this.width = width;
        this.height = height;
    }
}
