/*
 * Glide decoder that turns data into a BitmapDrawable by delegating to a bitmap decoder and
 * wrapping its result with the given Resources. handles defers entirely to the wrapped decoder, so
 * both accept the same sources. decode runs the wrapped decoder at the requested size and passes
 * its Resource to LazyBitmapDrawableResource.obtain.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.bitmap.LazyBitmapDrawableResource;
import com.bumptech.glide.util.Preconditions;

import java.io.IOException;

public class BitmapDrawableDecoder<DataType> implements ResourceDecoder<DataType, BitmapDrawable> {
    public final Resources resources;
    public final ResourceDecoder<DataType, Bitmap> bitmapDecoder;

    public BitmapDrawableDecoder(Resources resources, ResourceDecoder<DataType, Bitmap> bitmapDecoder) {
        // Both dependencies are required, and a null throws at construction rather than at decode
        // time.
        Preconditions.checkNotNull(resources);
        this.resources = resources;
        Preconditions.checkNotNull(bitmapDecoder);
        this.bitmapDecoder = bitmapDecoder;
    }

    @Override
    public boolean handles(DataType source, Options options) throws IOException {
        return bitmapDecoder.handles(source, options);
    }

    @Override
    public Resource<BitmapDrawable> decode(DataType source, int width, int height, Options options) throws IOException {
        Resource<Bitmap> bitmapResource = bitmapDecoder.decode(source, width, height, options);
        // obtain returns null when the bitmap decoder returned null. Otherwise the wrapper creates
        // the BitmapDrawable only when its get is called.
        return LazyBitmapDrawableResource.obtain(resources, bitmapResource);
    }
}
