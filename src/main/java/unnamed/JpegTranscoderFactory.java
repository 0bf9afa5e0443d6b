/*
 * Builds Fresco image transcoders that all encode at one fixed quality. Resizing is switched on or
 * off per call by the pipeline.
 */
package unnamed;

import com.facebook.imageformat.ImageFormat;
import com.facebook.imagepipeline.transcoder.ImageTranscoder;
import com.facebook.imagepipeline.transcoder.ImageTranscoderFactory;
import com.facebook.imagepipeline.transcoder.SimpleImageTranscoder;

public class JpegTranscoderFactory implements ImageTranscoderFactory {
    public final int quality;

    public JpegTranscoderFactory(int quality) {
        this.quality = quality;
    }

    @Override
    public ImageTranscoder createImageTranscoder(ImageFormat imageFormat, boolean isResizingEnabled) {
        return new SimpleImageTranscoder(isResizingEnabled, this.quality);
    }
}
