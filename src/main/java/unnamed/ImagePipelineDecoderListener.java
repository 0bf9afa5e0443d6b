/*
 * Runs the config's cache setup and then its decoder setup, at construction.
 */
package unnamed;

public class ImagePipelineDecoderListener implements DecoderListener {

    public ImagePipelineDecoderListener(PipelineConfig config) {
        super();
        config.setupCaches();
        config.setupDecoders();
    }

}
