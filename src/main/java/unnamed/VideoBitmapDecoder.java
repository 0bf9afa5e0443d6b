/*
 * Glide decoder that takes one frame from a video as a Bitmap. decode reads the frame time and
 * seek option from Options, and a DataSourceSetter points a fresh MediaMetadataRetriever at the
 * input (an asset or parcel file descriptor through the two factory methods). It then fetches the
 * frame, releases the retriever in every case and wraps the bitmap with the given BitmapPool. Both
 * options are disk-cache options, so their values feed the cache key through the custom updaters.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Build;
import android.os.ParcelFileDescriptor;

import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.security.MessageDigest;

public class VideoBitmapDecoder<T> implements ResourceDecoder<T, Bitmap> {
    /**
     * Frame time in microseconds, passed to the retriever; the default -1 is the only negative
     * value decode accepts.
     */
    public static final Option<Long> TARGET_FRAME =
            Option.disk(
                    "com.bumptech.glide.load.resource.bitmap.VideoBitmapDecode.TargetFrame",
                    -1L,
                    new Option.CacheKeyUpdater<Long>() {
                        public final ByteBuffer buffer = ByteBuffer.allocate(8);

                        @Override
                        public void update(byte[] keyBytes, Long value, MessageDigest messageDigest) {
                            // The key bytes and then the eight big-endian bytes of the value are
                            // hashed; every call shares one buffer, so it is locked and rewound
                            // before each putLong.
                            messageDigest.update(keyBytes);
                            synchronized (buffer) {
                                buffer.position(0);
                                messageDigest.update(buffer.putLong(value).array());
                            }
                        }
                    });


    public static final Option<Integer> FRAME_OPTION =
            Option.disk(
                    "com.bumptech.glide.load.resource.bitmap.VideoBitmapDecode.FrameOption",
                    MediaMetadataRetriever.OPTION_CLOSEST_SYNC,
                    new Option.CacheKeyUpdater<Integer>() {
                        public final ByteBuffer buffer = ByteBuffer.allocate(4);

                        @Override
                        public void update(
                                byte[] keyBytes,
                                Integer value,
                                MessageDigest messageDigest) {
                            // A null value adds nothing to the digest, not even the key bytes,
                            // unlike the TARGET_FRAME updater.
                            if (value == null) {
                                return;
                            }

                            messageDigest.update(keyBytes);
                            synchronized (buffer) {
                                buffer.position(0);
                                messageDigest.update(buffer.putInt(value).array());
                            }
                        }
                    });

    /**
     * Shared factory used by the two-argument constructor; it just creates a new
     * MediaMetadataRetriever.
     */
    public static final RetrieverFactory DEFAULT_RETRIEVER_FACTORY = new RetrieverFactory();

    public final BitmapPool bitmapPool;
    public final DataSourceSetter<T> dataSourceSetter;
    public final RetrieverFactory retrieverFactory;




    @Override
    public boolean handles(T source, Options options) {
        // Every source is accepted, so problems surface only when decode runs.
        return true;
    }

    @Override
    public Resource<Bitmap> decode(T resource, int outWidth, int outHeight,
                                   Options options) throws IOException {
        long targetFrame = options.get(TARGET_FRAME);
        // Example: 0 and 5000 pass, -1 passes as the default, and -2 throws
        // IllegalArgumentException before any retriever is created.
        if (targetFrame < 0 && targetFrame != -1L) {
            throw new IllegalArgumentException(
                    "Requested frame must be non-negative, or DEFAULT_FRAME, given: " + targetFrame);
        }

        Integer frameOption = options.get(FRAME_OPTION);
        if (frameOption == null) {
            frameOption = MediaMetadataRetriever.OPTION_CLOSEST_SYNC;
        }

        Bitmap result;
        MediaMetadataRetriever mediaMetadataRetriever = retrieverFactory.create();
        try {
            this.dataSourceSetter.setDataSource(mediaMetadataRetriever, resource);
            result = getFrame(mediaMetadataRetriever, targetFrame, frameOption, outWidth, outHeight);
        } catch (RuntimeException e) {
            // Runtime failures from setting the source or grabbing the frame are rethrown as
            // IOException, the only checked type decode declares.
            throw new IOException(e);
        } finally {
            // Runs on success and on failure alike, so each retriever created here is released
            // before decode returns or throws.
            mediaMetadataRetriever.release();
        }
        return BitmapResource.of(result, bitmapPool);
    }


    /**
     * Takes the RetrieverFactory that decode calls once per decode to get a new retriever.
     */
    public VideoBitmapDecoder(BitmapPool bitmapPool, DataSourceSetter<T> dataSourceSetter, RetrieverFactory retrieverFactory) {
        this.bitmapPool = bitmapPool;
        this.dataSourceSetter = dataSourceSetter;
        this.retrieverFactory = retrieverFactory;
    }

    public static ResourceDecoder<AssetFileDescriptor, Bitmap> createAssetDecoder(BitmapPool bitmapPool) {
        // Uses the default retriever factory through the two-argument constructor.
        return new VideoBitmapDecoder<>(bitmapPool, new AssetSourceSetter());
    }


    public static ResourceDecoder<ParcelFileDescriptor, Bitmap> createParcelDecoder(BitmapPool bitmapPool) {
        return new VideoBitmapDecoder<>(bitmapPool, new ParcelSourceSetter());
    }

    public VideoBitmapDecoder(BitmapPool bitmapPool, DataSourceSetter<T> dataSourceSetter) {
        this(bitmapPool, dataSourceSetter, DEFAULT_RETRIEVER_FACTORY);
    }

    public interface DataSourceSetter<T> {
        void setDataSource(MediaMetadataRetriever mediaMetadataRetriever, T data);
    }

    public static final class AssetSourceSetter
            implements DataSourceSetter<AssetFileDescriptor> {
        public AssetSourceSetter() {
        }

        @Override
        public void setDataSource(
                MediaMetadataRetriever mediaMetadataRetriever, AssetFileDescriptor data) {
            // The start offset and length limit reading to the asset's slice of the underlying
            // file.
            mediaMetadataRetriever.setDataSource(
                    data.getFileDescriptor(), data.getStartOffset(), data.getLength());
        }
    }

    public static final class ParcelSourceSetter
            implements DataSourceSetter<ParcelFileDescriptor> {
        @Override
        public void setDataSource(
                MediaMetadataRetriever mediaMetadataRetriever, ParcelFileDescriptor data) {
            // The whole descriptor is used, with no offset or length.
            mediaMetadataRetriever.setDataSource(data.getFileDescriptor());
        }
    }


    /**
     * create is called once per decode, so a subclass that overrides it changes how every
     * retriever is built.
     */
    public static class RetrieverFactory {

        public MediaMetadataRetriever create() {
            return new MediaMetadataRetriever();
        }
    }


    // Scaled frames are only available from API 27 and when both target sizes are given.
    @TargetApi(Build.VERSION_CODES.O_MR1)
    public static Bitmap getFrame(MediaMetadataRetriever mediaMetadataRetriever, long frameTimeMicros,
                                  int option, int outWidth, int outHeight) {
        // Integer.MIN_VALUE for either size means Glide's SIZE_ORIGINAL. Example: on API 26, or
        // with outWidth equal to Integer.MIN_VALUE, the unscaled frame at frameTimeMicros is
        // returned.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1
                && outWidth != Integer.MIN_VALUE
                && outHeight != Integer.MIN_VALUE) {
            return mediaMetadataRetriever.getScaledFrameAtTime(frameTimeMicros, option, outWidth, outHeight);
        }

        return mediaMetadataRetriever.getFrameAtTime(frameTimeMicros, option);
    }
}
