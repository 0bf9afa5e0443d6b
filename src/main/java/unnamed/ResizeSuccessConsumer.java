package unnamed;

import lozi.upload.model.PhotoInfoModel;

/**
 * Passes the resized photo on to the outer result as its success value.
 */
public final class ResizeSuccessConsumer implements y90<PhotoInfoModel> {
    public final b90 emitter;

    @Override
    public final void a(PhotoInfoModel model) {
        this.emitter.d(model);
    }

    public ResizeSuccessConsumer(b90 emitter) {
        this.emitter = emitter;
    }
}
