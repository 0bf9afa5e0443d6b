/*
 * Turns a decoded Drawable resource into bytes by choosing a transcoder based on the drawable's
 * runtime type. For a bitmap drawable, its Bitmap is rewrapped as a BitmapResource with bitmapPool
 * and sent to the bitmap transcoder. A GIF drawable's resource goes to the GIF transcoder as the
 * same object under a narrower generic type. Any other drawable yields null.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.gif.GifDrawable;

/**
 * Transcodes {@link Drawable Drawables} to {@code byte[]} by delegating bitmap drawables
 * and GIF drawables to their own transcoders.
 */
public final class DrawableBytesTranscoder implements ResourceTransformation<Drawable, byte[]> {
    public final BitmapPool bitmapPool;
    public final ResourceTransformation<Bitmap, byte[]> bitmapTranscoder;
    public final ResourceTransformation<GifDrawable, byte[]> gifTranscoder;

    public DrawableBytesTranscoder(
            BitmapPool bitmapPool,
            ResourceTransformation<Bitmap, byte[]> bitmapTranscoder,
            ResourceTransformation<GifDrawable, byte[]> gifTranscoder) {
        this.bitmapPool = bitmapPool;
        this.bitmapTranscoder = bitmapTranscoder;
        this.gifTranscoder = gifTranscoder;
    }

    @Override
    public Resource<byte[]> transform(Resource<Drawable> toTranscode,
                                      Options options) {
        Drawable drawable = toTranscode.get();
        if (drawable instanceof BitmapDrawable) {
            // A new BitmapResource is built because the bitmap transcoder takes a Bitmap resource
            // rather than the Drawable one.
            return bitmapTranscoder.transform(
                    BitmapResource.of(((BitmapDrawable) drawable).getBitmap(), bitmapPool), options);
        } else if (drawable instanceof GifDrawable) {
            return gifTranscoder.transform(castToGif(toTranscode), options);
        } else {
            // Only bitmap and GIF drawables are handled.
            return null;
        }
    }

    /**
     * This double cast through the raw Resource type changes only the generic type, not the
     * object. transform calls it only after its instanceof GifDrawable check.
     */
    @SuppressWarnings("unchecked")
    public static Resource<GifDrawable> castToGif(
            Resource<Drawable> toTranscode) {
        // Only called when the drawable is a GifDrawable.
        return (Resource<GifDrawable>) (Resource) toTranscode;
    }
}
