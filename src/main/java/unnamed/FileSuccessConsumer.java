package unnamed;

import lozi.upload.model.PhotoInfoModel;

/**
 * Passes the saved photo on to the outer result as its success value.
 */
public final class FileSuccessConsumer implements y90<PhotoInfoModel> {
    public final b90 emitter;

    @Override
    public final void a(PhotoInfoModel model) {
        this.emitter.d(model);
    }

    public FileSuccessConsumer(b90 emitter) {
        this.emitter = emitter;
    }
}
