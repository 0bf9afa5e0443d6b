/*
 * A pass-through Glide decoder that accepts every Bitmap and wraps it unchanged in a resource. It
 * ignores the requested width, height and options.
 */
package unnamed;

import android.graphics.Bitmap;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.util.Util;

public final class BitmapResourceDecoder implements ResourceDecoder<Bitmap, Bitmap> {

    public static final class BitmapResource implements Resource<Bitmap> {

        public final Bitmap bitmap;

        public BitmapResource(Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        @Override
        public int getSize() {
            // Reports the byte size that Glide's Util computes from the wrapped bitmap.
            return Util.getBitmapByteSize(this.bitmap);
        }

        @Override
        public Bitmap get() {
            return this.bitmap;
        }

        @Override
        public Class<Bitmap> getResourceClass() {
            return Bitmap.class;
        }

        /**
         * Does nothing, so releasing the resource leaves the bitmap untouched and does not hand it
         * to any pool.
         */
        @Override
        public void recycle() {
        }
    }

    @Override
    public boolean handles(Bitmap source, Options options) {
        return true;
    }

    @Override
    public Resource<Bitmap> decode(Bitmap source, int width, int height, Options options) {
        return new BitmapResource(source);
    }
}
