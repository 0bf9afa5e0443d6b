/*
 * Decodes pooled encoded-image bytes into Bitmaps by copying them into a byte array borrowed from
 * a shared pool and passing that array, with an explicit length, to BitmapFactory. The JPEG path
 * first checks for an end-of-image marker and, when it is missing, writes one after the data so a
 * truncated image can still decode. Each borrowed array is released in a finally block, and a null
 * result from BitmapFactory throws instead of being returned.
 */
package unnamed;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import com.facebook.common.internal.Preconditions;

import com.facebook.common.memory.PooledByteBuffer;
import com.facebook.common.references.CloseableReference;
import com.facebook.imagepipeline.memory.FlexByteArrayPool;
import com.facebook.imagepipeline.nativecode.DalvikPurgeableDecoder;

import javax.annotation.concurrent.ThreadSafe;

@TargetApi(19)
@ThreadSafe
public class PurgeableJpegDecoder extends DalvikPurgeableDecoder {

    public final FlexByteArrayPool bufferPool;

    public PurgeableJpegDecoder(FlexByteArrayPool bytePoolFactory) {
        bufferPool = bytePoolFactory;
    }

    // Writes the JPEG end-of-image marker (0xFF 0xD9) at the given position.
    public static void writeEoiMarker(byte[] pixelArray, int pixelArrayLength) {
        // -1 and -39 are the signed byte forms of 0xFF and 0xD9; the array must have two free
        // slots after the data.
        pixelArray[pixelArrayLength] = -1;
        pixelArray[pixelArrayLength + 1] = -39;
    }

    @Override
    public Bitmap decodeByteArrayAsPurgeable(final CloseableReference<PooledByteBuffer> encodedImageRef, final BitmapFactory.Options options) {

        final PooledByteBuffer input = encodedImageRef.get();
        final int length = input.size();
        // The borrowed array must go back to the pool; the finally block closes the reference even
        // when reading or decoding throws.
        final CloseableReference<byte[]> jpgDataRef = bufferPool.get(length);
        try {
            final byte[] pixelArray = jpgDataRef.get();
            input.read(0, pixelArray, 0, length);
            final Bitmap bitmap = BitmapFactory.decodeByteArray(pixelArray, 0, length, options);
            // BitmapFactory returns null for data it cannot decode; this turns that into an
            // exception.
            Preconditions.checkNotNull(bitmap, "BitmapFactory returned null");
            return bitmap;
        } finally {
            CloseableReference.closeSafely(jpgDataRef);
        }
    }

    @Override
    public Bitmap decodeJPEGByteArrayAsPurgeable(
            final CloseableReference<PooledByteBuffer> encodedImageRef,
            final int length,
            final BitmapFactory.Options options) {

        // an image without an end-of-image marker gets one appended before decoding
        final boolean imageIsComplete = endsWithEOI(encodedImageRef, length);
        // Only whether EOI is non-null matters here; the marker bytes themselves are written by
        // writeEoiMarker.
        final byte[] endMarker = imageIsComplete ? null : EOI;
        final PooledByteBuffer input = encodedImageRef.get();
        // read copies the first length bytes, so a length beyond the buffer's size is rejected
        // before anything is borrowed.
        Preconditions.checkArgument(length <= input.size());
        // room for the data plus a two-byte end-of-image marker
        final CloseableReference<byte[]> jpgDataRef = bufferPool.get(length + 2);
        try {
            final byte[] pixelArray = jpgDataRef.get();
            input.read(0, pixelArray, 0, length);
            final int pixelArrayLength;
            if (endMarker != null) {
                writeEoiMarker(pixelArray, length);
                // For a 1000-byte image lacking the marker, positions 1000 and 1001 get the marker
                // and 1002 bytes are decoded; a complete image decodes its 1000 bytes as is.
                pixelArrayLength = length + 2;
            } else {
                pixelArrayLength = length;
            }
            final Bitmap bitmap = BitmapFactory.decodeByteArray(pixelArray, 0, pixelArrayLength, options);
            Preconditions.checkNotNull(bitmap, "BitmapFactory returned null");
            return bitmap;
        } finally {
            CloseableReference.closeSafely(jpgDataRef);
        }
    }

}
