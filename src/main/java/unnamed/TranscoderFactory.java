/*
 * Chooses an image transcoder for a format by layering an optional caller-supplied factory and an
 * optional forced type over two built-in factories. createImageTranscoder() tries each source in
 * turn and takes the first non-null result. Both built-ins are configured from imageTypeCode, and
 * the native one also from useResizing.
 */
package unnamed;

import com.facebook.imageformat.ImageFormat;
import com.facebook.imagepipeline.nativecode.NativeImageTranscoderFactory;
import com.facebook.imagepipeline.transcoder.ImageTranscoder;
import com.facebook.imagepipeline.transcoder.ImageTranscoderFactory;
import com.facebook.imagepipeline.transcoder.SimpleImageTranscoderFactory;
import javax.annotation.Nullable;

public class TranscoderFactory implements ImageTranscoderFactory {
    public final int imageTypeCode;
    @Nullable
    public final ImageTranscoderFactory fallbackTranscoderFactory;
    @Nullable
    public final Integer transcoderTypeOverride;
    public final boolean useResizing;

    /**
     * Either nullable argument may be null; with both null, only the built-in factories are tried.
     */
    public TranscoderFactory(int imageTypeCode, boolean useResizing, @Nullable ImageTranscoderFactory fallbackTranscoderFactory, @Nullable Integer transcoderTypeOverride) {
        this.imageTypeCode = imageTypeCode;
        this.useResizing = useResizing;
        this.fallbackTranscoderFactory = fallbackTranscoderFactory;
        this.transcoderTypeOverride = transcoderTypeOverride;
    }

    @Nullable
    public final ImageTranscoder createFallbackTranscoder(ImageFormat imageFormat, boolean resizingEnabled) {
        ImageTranscoderFactory fallback = this.fallbackTranscoderFactory;
        if (fallback == null) {
            return null;
        }
        return fallback.createImageTranscoder(imageFormat, resizingEnabled);
    }

    @Nullable
    public final ImageTranscoder createTranscoderByType(ImageFormat imageFormat, boolean resizingEnabled) {
        Integer type = this.transcoderTypeOverride;
        if (type == null) {
            return null;
        }
        int intValue = type.intValue();
        // Override 0 maps to createDefaultTranscoder, which builds the native factory, and 1 maps
        // to createNativeTranscoder, which builds the simple one.
        if (intValue == 0) {
            return createDefaultTranscoder(imageFormat, resizingEnabled);
        }
        if (intValue == 1) {
            return createNativeTranscoder(imageFormat, resizingEnabled);
        }
        // Any other value, for example 2, throws here, and createImageTranscoder lets it propagate
        // without trying the built-ins.
        throw new IllegalArgumentException("Invalid ImageTranscoderType");
    }

    @Nullable
    public final ImageTranscoder createDefaultTranscoder(ImageFormat imageFormat, boolean resizingEnabled) {
        // The stored useResizing configures the factory, while the per-call resizingEnabled goes
        // to createImageTranscoder.
        return NativeImageTranscoderFactory.getNativeImageTranscoderFactory(this.imageTypeCode, this.useResizing).createImageTranscoder(imageFormat, resizingEnabled);
    }

    // Tries the fallback factory, then the configured type, then both built-in factories in turn.
    @Override
    public ImageTranscoder createImageTranscoder(ImageFormat imageFormat, boolean resizingEnabled) {
        ImageTranscoder createFallbackTranscoder = createFallbackTranscoder(imageFormat, resizingEnabled);
        if (createFallbackTranscoder == null) {
            createFallbackTranscoder = createTranscoderByType(imageFormat, resizingEnabled);
        }
        if (createFallbackTranscoder == null) {
            createFallbackTranscoder = createDefaultTranscoder(imageFormat, resizingEnabled);
        }
        // The simple factory is reached only when the native one returns null.
        return createFallbackTranscoder == null ? createNativeTranscoder(imageFormat, resizingEnabled) : createFallbackTranscoder;
    }

    public final ImageTranscoder createNativeTranscoder(ImageFormat imageFormat, boolean resizingEnabled) {
        return new SimpleImageTranscoderFactory(this.imageTypeCode).createImageTranscoder(imageFormat, resizingEnabled);
    }
}
