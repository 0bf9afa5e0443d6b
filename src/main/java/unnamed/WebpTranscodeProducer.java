/*
 * Sits after an input producer and turns WebP images that the device can't decode natively into
 * JPEG or PNG before they reach the downstream consumer. produceResults wraps the consumer in a
 * TranscodeConsumer. That consumer checks the format of the first recognisable result and keeps
 * the decision for the request. Images that don't need transcoding pass straight through.
 * Otherwise intermediate results are not forwarded, and only the final one is transcoded on the
 * executor into a pooled buffer, with the cloned input closed on every outcome.
 */
package unnamed;

import com.facebook.common.internal.Preconditions;
import com.facebook.common.memory.PooledByteBufferFactory;
import com.facebook.common.memory.PooledByteBufferOutputStream;
import com.facebook.common.references.CloseableReference;
import com.facebook.common.util.TriState;
import com.facebook.imageformat.DefaultImageFormats;
import com.facebook.imageformat.ImageFormat;
import com.facebook.imageformat.ImageFormatChecker;
import com.facebook.imagepipeline.image.EncodedImage;
import com.facebook.imagepipeline.nativecode.WebpTranscoder;
import com.facebook.imagepipeline.nativecode.WebpTranscoderFactory;
import com.facebook.imagepipeline.producers.BaseConsumer;
import com.facebook.imagepipeline.producers.Consumer;
import com.facebook.imagepipeline.producers.DelegatingConsumer;
import com.facebook.imagepipeline.producers.Producer;
import com.facebook.imagepipeline.producers.ProducerContext;
import com.facebook.imagepipeline.producers.StatefulProducerRunnable;
import java.io.InputStream;
import java.util.concurrent.Executor;

import javax.annotation.Nullable;

/**
 * Producer that transcodes WebP results on the executor when the WebP transcoder reports
 * that they need it.
 */
public class WebpTranscodeProducer implements Producer<EncodedImage> {

    private static final String PRODUCER_NAME = "WebpTranscodeProducer";
    /**
     * JPEG quality handed to the transcoder for lossy WebP input.
     */
    private static final int DEFAULT_LOSSY_QUALITY = 80;

    public final Executor executor;
    public final PooledByteBufferFactory bufferFactory;
    public final Producer<EncodedImage> inputProducer;

    /**
     * Instantiates the {@link WebpTranscodeProducer}.
     */
    public WebpTranscodeProducer(
        Executor executor,
        PooledByteBufferFactory pooledByteBufferFactory,
        Producer<EncodedImage> inputProducer) {
        this.executor = Preconditions.checkNotNull(executor);
        this.bufferFactory = Preconditions.checkNotNull(pooledByteBufferFactory);
        this.inputProducer = Preconditions.checkNotNull(inputProducer);
    }

    @Override
    public void produceResults(
        Consumer<EncodedImage> consumer,
        ProducerContext context) {
        inputProducer.produceResults(new TranscodeConsumer(consumer, context), context);
    }

    public class TranscodeConsumer extends DelegatingConsumer<EncodedImage, EncodedImage> {
        public final ProducerContext producerContext;

        /**
         * Stays UNSET until a result's format is recognised; once it is YES or NO it is never
         * re-evaluated.
         */
        public TriState transcodeDecision = TriState.UNSET;

        public TranscodeConsumer(
            Consumer<EncodedImage> consumer,
            ProducerContext context) {
            super(consumer);
            producerContext = context;
        }

        @Override
        public void onNewResultImpl(
            @Nullable EncodedImage newResult,
            int status) {
            // An UNKNOWN format leaves the decision UNSET, so the next non-null result is checked
            // again.
            if (transcodeDecision == TriState.UNSET && newResult != null) {
                transcodeDecision = checkTranscodeable(newResult);
            }
            if (transcodeDecision == TriState.NO) {
                getConsumer().onNewResult(newResult, status);
                return;
            }
            // With YES or UNSET, intermediate results are dropped and only the last result is
            // delivered; if the decision is still UNSET, or the last result is null, it is
            // forwarded unchanged.
            if (BaseConsumer.isLast(status)) {
                if (transcodeDecision == TriState.YES && newResult != null) {
                    transcode(newResult, getConsumer(), producerContext);
                } else {
                    getConsumer().onNewResult(newResult, status);
                }
            }
        }
    }

    public final void transcode(
        final EncodedImage originalResultReference,
        final Consumer<EncodedImage> consumer,
        final ProducerContext context) {
        Preconditions.checkNotNull(originalResultReference);
        // Works on its own clone, which outlives this call and is closed on cancellation, failure
        // and success.
        final EncodedImage newResult = EncodedImage.cloneOrNull(originalResultReference);
        final StatefulProducerRunnable<EncodedImage> runnable = new StatefulProducerRunnable<EncodedImage>(
            consumer,
            context.getListener(),
            PRODUCER_NAME,
            context.getId()) {
            @Override
            public void onCancellation() {
                EncodedImage.closeSafely(newResult);
                super.onCancellation();
            }

            @Override
            public void onFailure(Exception e) {
                EncodedImage.closeSafely(newResult);
                super.onFailure(e);
            }

            // Releases the transcoded image once the runnable is done with it.
            @Override
            public void disposeResult(EncodedImage result) {
                EncodedImage.closeSafely(result);
            }

            @Override
            public EncodedImage getResult() throws Exception {
                final PooledByteBufferOutputStream bufferOutputStream =
                    bufferFactory.newOutputStream();
                try {
                    // transcodeImage also sets the clone's format to JPEG or PNG, which
                    // copyMetaDataFrom then carries to the output; an unsupported format throws
                    // and ends in onFailure.
                    transcodeImage(newResult, bufferOutputStream);
                    final CloseableReference ref =
                        CloseableReference.of(bufferOutputStream.toByteBuffer());
                    try {
                        final EncodedImage imageRequest =
                            new EncodedImage(ref);
                        imageRequest.copyMetaDataFrom(newResult);
                        return imageRequest;
                    } finally {
                        // The new image holds its own reference, so this local one is closed in
                        // every case.
                        CloseableReference.closeSafely(ref);
                    }
                } finally {
                    // Closes the pooled stream even if transcoding or wrapping throws.
                    bufferOutputStream.close();
                }
            }

            @Override
            public void onSuccess(EncodedImage outputResult) {
                EncodedImage.closeSafely(newResult);
                super.onSuccess(outputResult);
            }
        };
        executor.execute(runnable);
    }

    /**
     * Reads the format from the stream, then transcodes from that same stream. Simple and extended
     * WebP go to JPEG at quality 80, lossless and alpha variants go to PNG, and any other format
     * throws IllegalArgumentException.
     */
    public static void transcodeImage(
        EncodedImage inputRequest,
        PooledByteBufferOutputStream outputStream) throws Exception {
        final InputStream inputStream = inputRequest.getInputStream();
        final ImageFormat imageFormat = ImageFormatChecker.getImageFormat_WrapIOException(inputStream);
        if (imageFormat == DefaultImageFormats.WEBP_SIMPLE || imageFormat == DefaultImageFormats.WEBP_EXTENDED) {
            WebpTranscoderFactory.getWebpTranscoder()
                .transcodeWebpToJpeg(inputStream, outputStream, DEFAULT_LOSSY_QUALITY);
            inputRequest.setImageFormat(DefaultImageFormats.JPEG);
        } else if (imageFormat == DefaultImageFormats.WEBP_LOSSLESS
            || imageFormat == DefaultImageFormats.WEBP_EXTENDED_WITH_ALPHA) {
            WebpTranscoderFactory.getWebpTranscoder().transcodeWebpToPng(inputStream, outputStream);
            inputRequest.setImageFormat(DefaultImageFormats.PNG);
        } else {
            throw new IllegalArgumentException("Wrong image format");
        }
    }

    /**
     * Returns YES only for a static WebP that the available transcoder reports as not natively
     * supported. Returns NO when no transcoder exists or the format is not static WebP, and UNSET
     * when the format is UNKNOWN. Example: lossless WebP on a platform without native support
     * gives YES.
     */
    public static TriState checkTranscodeable(EncodedImage inputRequest) {
        Preconditions.checkNotNull(inputRequest);
        InputStream imageInputStream = inputRequest.getInputStream();
        ImageFormat imageFormat = ImageFormatChecker.getImageFormat_WrapIOException(imageInputStream);
        if (DefaultImageFormats.isStaticWebpFormat(imageFormat)) {
            final WebpTranscoder webpTranscoder = WebpTranscoderFactory.getWebpTranscoder();
            if (webpTranscoder == null) {
                return TriState.NO;
            }
            return TriState.valueOf(!webpTranscoder.isWebpNativelySupported(imageFormat));
        } else if (imageFormat == ImageFormat.UNKNOWN) {
            return TriState.UNSET;
        } else {
            return TriState.NO;
        }
    }
}
