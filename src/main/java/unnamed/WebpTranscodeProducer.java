package unnamed;

import java.io.InputStream;
import java.util.concurrent.Executor;

import javax.annotation.Nullable;

/**
 * Producer that transcodes WebP results on the executor when the WebP transcoder reports
 * that they need it.
 */
public class WebpTranscodeProducer implements Producer<ImageRequest2> {

    private static final String PRODUCER_NAME = "WebpTranscodeProducer";
    private static final int DEFAULT_LOSSY_QUALITY = 80;

    public final Executor executor;
    public final PooledByteBufferFactory bufferFactory;
    public final Producer<ImageRequest2> inputProducer;

    /**
     * Instantiates the {@link WebpTranscodeProducer}.
     */
    public WebpTranscodeProducer(
        Executor executor,
        PooledByteBufferFactory pooledByteBufferFactory,
        Producer<ImageRequest2> inputProducer) {
        this.executor = Preconditions.checkNotNull(executor);
        this.bufferFactory = Preconditions.checkNotNull(pooledByteBufferFactory);
        this.inputProducer = Preconditions.checkNotNull(inputProducer);
    }

    @Override
    public void produceResults(
        Subscriber<ImageRequest2> consumer,
        ProducerContext context) {
        inputProducer.produceResults(new TranscodeConsumer(consumer, context), context);
    }

    /**
     * Forwards results unchanged, or transcodes the final one, based on a decision made from the
     * first recognisable result.
     */
    public class TranscodeConsumer extends DelegatingConsumer<ImageRequest2, ImageRequest2> {
        public final ProducerContext producerContext;

        /**
         * Stays UNSET while results are null or of unknown format, so each later result is checked
         * again.
         */
        public TriState transcodeDecision = TriState.UNSET;

        public TranscodeConsumer(
            Subscriber<ImageRequest2> consumer,
            ProducerContext context) {
            super(consumer);
            producerContext = context;
        }

        @Override
        public void onNewResult(
            @Nullable ImageRequest2 newResult,
            int status) {
            if (transcodeDecision == TriState.UNSET && newResult != null) {
                transcodeDecision = checkTranscodeable(newResult);
            }
            // A NO decision forwards every result, intermediate ones included.
            if (transcodeDecision == TriState.NO) {
                getConsumer().onNext(newResult, status);
                return;
            }
            // Once transcoding is possible or undecided, intermediate results are dropped. Only
            // the final result is transcoded (YES, non-null) or forwarded as is.
            if (ConsumerStatus.isFinished(status)) {
                if (transcodeDecision == TriState.YES && newResult != null) {
                    transcode(newResult, getConsumer(), producerContext);
                } else {
                    getConsumer().onNext(newResult, status);
                }
            }
        }
    }

    public final void transcode(
        final ImageRequest2 originalResultReference,
        final Subscriber<ImageRequest2> consumer,
        final ProducerContext context) {
        Preconditions.checkNotNull(originalResultReference);
        // The transcode works on a copy. That copy is closed on success, failure and cancellation.
        final ImageRequest2 newResult = ImageRequest2.copyOf(originalResultReference);
        final StatefulProducerRunnable<ImageRequest2> runnable = new StatefulProducerRunnable<ImageRequest2>(
            consumer,
            context.getListener(),
            PRODUCER_NAME,
            context.getId()) {
            @Override
            public void onCancellation() {
                ImageRequest2.closeSafely(newResult);
                super.onCancellation();
            }

            @Override
            public void onFailure(Exception e) {
                ImageRequest2.closeSafely(newResult);
                super.onFailure(e);
            }

            @Override
            public void disposeResult(ImageRequest2 result) {
                ImageRequest2.closeSafely(result);
            }

            @Override
            public ImageRequest2 compute() throws Exception {
                final PooledByteBufferOutputStream bufferOutputStream =
                    bufferFactory.newOutputStream();
                try {
                    // transcodeImage sets the new format on newResult before its metadata is
                    // copied to the output.
                    transcodeImage(newResult, bufferOutputStream);
                    final CloseableReference ref =
                        CloseableReference.of(bufferOutputStream.toByteBuffer());
                    try {
                        final ImageRequest2 imageRequest =
                            new ImageRequest2(ref);
                        imageRequest.copyMetaDataFrom(newResult);
                        return imageRequest;
                    } finally {
                        // The local reference is closed on both paths, even when the metadata copy
                        // throws. The stream is closed afterwards.
                        CloseableReference.closeQuietly(ref);
                    }
                } finally {
                    bufferOutputStream.close();
                }
            }

            @Override
            public void onSuccess(ImageRequest2 outputResult) {
                ImageRequest2.closeSafely(newResult);
                super.onSuccess(outputResult);
            }
        };
        executor.execute(runnable);
    }

    public static void transcodeImage(
        ImageRequest2 inputRequest,
        PooledByteBufferOutputStream outputStream) throws Exception {
        final InputStream inputStream = inputRequest.getInputStream();
        final ImageFormat imageFormat = ImageFormatChecker.getImageFormat(inputStream);
        // Lossy WebP is re-encoded at quality 80. Lossless WebP stays lossless.
        if (imageFormat == WebpFormat.LOSSY_SIMPLE || imageFormat == WebpFormat.LOSSY_EXTENDED) {
            WebpTranscoders.getInstance()
                .transcodeLossy(inputStream, outputStream, DEFAULT_LOSSY_QUALITY);
            inputRequest.setImageFormat(WebpFormat.LOSSY_OUTPUT);
        } else if (imageFormat == WebpFormat.LOSSLESS_SIMPLE
            || imageFormat == WebpFormat.LOSSLESS_EXTENDED) {
            WebpTranscoders.getInstance().transcodeLossless(inputStream, outputStream);
            inputRequest.setImageFormat(WebpFormat.LOSSLESS_OUTPUT);
        } else {
            // Any other format throws, which ends in onFailure when run from compute.
            throw new IllegalArgumentException("Wrong image format");
        }
    }

    public static TriState checkTranscodeable(ImageRequest2 inputRequest) {
        Preconditions.checkNotNull(inputRequest);
        InputStream imageInputStream = inputRequest.getInputStream();
        ImageFormat imageFormat = ImageFormatChecker.getImageFormat(imageInputStream);
        if (WebpFormat.isWebpFormat(imageFormat)) {
            final WebpTranscoder webpTranscoder = WebpTranscoders.getInstance();
            // With no transcoder available, the result is passed through untouched.
            if (webpTranscoder == null) {
                return TriState.NO;
            }
            // YES exactly when canTranscode reports false for this format.
            return TriState.valueOf(!webpTranscoder.canTranscode(imageFormat));
        } else if (imageFormat == ImageFormat.UNKNOWN) {
            // An unknown format leaves the decision open for a later result.
            return TriState.UNSET;
        } else {
            return TriState.NO;
        }
    }
}
