/*
 * Forwards a failure to an Observable emitter as a new, empty Exception, so the original cause and
 * message are not passed on.
 */
package unnamed;

import io.reactivex.ObservableEmitter;
import io.reactivex.functions.Consumer;

public final class FileErrorConsumer implements Consumer<Throwable> {
    public final ObservableEmitter emitter;

    @Override
    public final void accept(Throwable error) {
        this.emitter.onError(new Exception());
    }

    public FileErrorConsumer(ObservableEmitter emitter) {
        this.emitter = emitter;
    }
}
