package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import java.io.IOException;

/**
 * Wraps a Bitmap decoder so its output is handed out as a BitmapDrawable resource.
 */
public class BitmapDrawableDecoder<DataType> implements ResourceDecoder<DataType, BitmapDrawable> {
    public final Resources resources;
    public final ResourceDecoder<DataType, Bitmap> bitmapDecoder;

    public BitmapDrawableDecoder(Resources resources, ResourceDecoder<DataType, Bitmap> bitmapDecoder) {
        Preconditions2.checkNotNull(resources);
        this.resources = resources;
        Preconditions2.checkNotNull(bitmapDecoder);
        this.bitmapDecoder = bitmapDecoder;
    }

    @Override
    public boolean handles(DataType source, LoadOptions options) throws IOException {
        // Accepts exactly the sources the wrapped bitmap decoder accepts.
        return bitmapDecoder.handles(source, options);
    }

    @Override
    public Resource<BitmapDrawable> decode(DataType source, int width, int height, LoadOptions options) throws IOException {
        Resource<Bitmap> bitmapResource = bitmapDecoder.decode(source, width, height, options);
        // The bitmap resource is passed on to the lazy drawable resource together with the
        // Resources.
        return LazyBitmapDrawableResource.obtain(resources, bitmapResource);
    }
}
