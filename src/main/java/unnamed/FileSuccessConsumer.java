/*
 * Passes each produced photo model to an Observable emitter as a next item; it never calls
 * onComplete, so this consumer alone never ends the stream.
 */
package unnamed;

import lozi.upload.model.PhotoInfoModel;
import io.reactivex.ObservableEmitter;
import io.reactivex.functions.Consumer;

public final class FileSuccessConsumer implements Consumer<PhotoInfoModel> {
    public final ObservableEmitter emitter;

    @Override
    public final void accept(PhotoInfoModel model) {
        this.emitter.onNext(model);
    }

    public FileSuccessConsumer(ObservableEmitter emitter) {
        this.emitter = emitter;
    }
}
