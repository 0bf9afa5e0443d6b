/*
 * Sizes decoded bitmaps for the decoder's pool. A wide-gamut color space decoded into any config
 * but RGBA_F16 counts at 8 bytes per pixel, and everything else uses the standard size for its
 * config.
 */
package unnamed;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import androidx.core.util.Pools;
import com.facebook.imagepipeline.memory.BitmapPool;
import com.facebook.imagepipeline.platform.DefaultDecoder;
import com.facebook.imageutils.BitmapUtil;

import javax.annotation.concurrent.ThreadSafe;

/**
 * Bitmap sizer that counts 8 bytes per pixel for wide-gamut images not decoded as RGBA_F16.
 */
@TargetApi(26)
@ThreadSafe
public class WideGamutBitmapSizer extends DefaultDecoder {
    /**
     * Creates sizer.
     * @see BitmapSizer#BitmapSizer(BitmapPool, int, Settings)
     */
    public WideGamutBitmapSizer(
        BitmapPool bitmapPool,
        int maxDimension,
        Pools.SynchronizedPool settings) {
        super(bitmapPool, maxDimension, settings);
    }

    public static boolean isWideGamut(BitmapFactory.Options options) {
        return options.outColorSpace != null && options.outColorSpace.isWideGamut() &&
            options.inPreferredConfig != Bitmap.Config.RGBA_F16;
    }

    @Override
    public int getBitmapSize(
        int width,
        int height,
        BitmapFactory.Options options) {
        // Example: a 100 by 50 wide-gamut image gives 40,000 bytes. The product uses int
        // arithmetic, so width*height must stay under 268,435,456.
        return isWideGamut(options) ? (width * height * 8) : BitmapUtil.getSizeInByteForBitmap(width, height, options.inPreferredConfig);
    }
}
