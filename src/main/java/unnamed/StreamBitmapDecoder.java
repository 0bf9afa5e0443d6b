/*
 * Decodes a Bitmap from an InputStream by giving a wrapped stream to a Downsampler. decode makes
 * sure the source is buffered in a RecyclableBufferedInputStream, wraps that in an
 * ExceptionCatchingInputStream and then a MarkEnforcingInputStream, and hands DownsampleCallbacks
 * references to the buffer and the catcher. The downsampler calls back after reading the bounds,
 * which fixes the buffer's mark limit, and after decoding, when any read error the catcher held is
 * rethrown. The finally block releases the catcher, and releases the buffer only when this call
 * created it.
 */
package unnamed;

import android.graphics.Bitmap;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.Downsampler;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;
import com.bumptech.glide.util.ExceptionCatchingInputStream;
import com.bumptech.glide.util.MarkEnforcingInputStream;

import java.io.IOException;
import java.io.InputStream;

/**
 * A bridge class that wraps a {@link Downsampler} and uses it to decode
 * {@link Bitmap Bitmaps} from {@link InputStream InputStreams}.
 */
public class StreamBitmapDecoder implements ResourceDecoder<InputStream, Bitmap> {
    public final ArrayPool byteArrayPool;
    public final Downsampler downsampler;

    public StreamBitmapDecoder(Downsampler downsampler, ArrayPool byteArrayPool) {
        this.downsampler = downsampler;
        this.byteArrayPool = byteArrayPool;
    }

    @Override
    public Resource<Bitmap> decode(InputStream source, int width, int height,
                              Options options)
            throws IOException {
        RecyclableBufferedInputStream bufferedStream;
        final boolean ownsBufferedStream;
        // A source that is already buffered is reused and left for its owner to release. Otherwise
        // a new buffer drawing on byteArrayPool is created and owned by this call.
        if (source instanceof RecyclableBufferedInputStream) {
            bufferedStream = (RecyclableBufferedInputStream) source;
            ownsBufferedStream = false;
        } else {
            bufferedStream = new RecyclableBufferedInputStream(source, byteArrayPool);
            ownsBufferedStream = true;
        }

        // The catcher stores IOExceptions from reads instead of throwing them, and
        // onDecodeComplete later rethrows them.
        ExceptionCatchingInputStream exceptionCatcher = ExceptionCatchingInputStream.obtain(bufferedStream);
        MarkEnforcingInputStream importantPrompt = new MarkEnforcingInputStream(exceptionCatcher);

        DownsampleCallbacks downsampleCallbacks = new DownsampleCallbacks(bufferedStream, exceptionCatcher);
        try {
            return downsampler.decode(importantPrompt, width, height, options, downsampleCallbacks);
        } finally {
            // This runs even when decode throws. The obtained catcher is released first, and a
            // caller-supplied buffer is left alone because it still belongs to the caller.
            exceptionCatcher.release();
            if (ownsBufferedStream) {
                bufferedStream.release();
            }
        }
    }

    @Override
    public boolean handles(InputStream source, Options options) {
        // Only the downsampler decides whether a source is accepted, and options are ignored.
        return downsampler.handles(source);
    }

    public static class DownsampleCallbacks implements Downsampler.DecodeCallbacks {
        public final RecyclableBufferedInputStream recyclableStream;
        public final ExceptionCatchingInputStream exceptionCatcher;

        public DownsampleCallbacks(RecyclableBufferedInputStream bufferedStream, ExceptionCatchingInputStream exceptionCatcher) {
            this.recyclableStream = bufferedStream;
            this.exceptionCatcher = exceptionCatcher;
        }

        @Override
        public void onObtainBounds() {
            // The downsampler calls this once it has read the image bounds.
            recyclableStream.fixMarkLimit();
        }

        @Override
        public void onDecodeComplete(BitmapPool bitmapPool, Bitmap downsampled) throws IOException {
            // A stored read error means the decode may be incomplete. In that case the bitmap, if
            // one was produced, goes back to bitmapPool, and the error is thrown instead of a
            // result being returned.
            IOException e = exceptionCatcher.getException();
            if (e != null) {
                if (downsampled != null) {
                    bitmapPool.put(downsampled);
                }
                throw e;
            }
        }
    }
}
