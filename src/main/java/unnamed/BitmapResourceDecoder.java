package unnamed;

import android.graphics.Bitmap;

/**
 * Passes the source bitmap through unchanged, ignoring width, height and options.
 */
public final class BitmapResourceDecoder implements SourceDecoder<Bitmap, Bitmap> {

    public static final class BitmapResource implements ResourceHolder<Bitmap> {

        public final Bitmap bitmap;

        public BitmapResource(Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        @Override
        public int getSize() {
            // The reported size comes from the bitmap's byte count.
            return ImageUtils.getBitmapByteSize(this.bitmap);
        }

        @Override
        public Bitmap get() {
            return this.bitmap;
        }

        @Override
        public Class<Bitmap> getResourceClass() {
            return Bitmap.class;
        }

        @Override
        public void recycle() {
        }
    }

    @Override
    public boolean handles(Bitmap source, LoadOptions options) {
        // Every bitmap is accepted.
        return true;
    }

    @Override
    public ResourceHolder<Bitmap> decode(Bitmap source, int width, int height, LoadOptions options) {
        return new BitmapResource(source);
    }
}
