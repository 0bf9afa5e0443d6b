/*
 * Prints the failure's stack trace and forwards the same Throwable to an Observable emitter,
 * keeping the original cause, unlike FileErrorConsumer.
 */
package unnamed;

import io.reactivex.ObservableEmitter;
import io.reactivex.functions.Consumer;

public final class ResizeErrorConsumer implements Consumer<Throwable> {
    public final ObservableEmitter emitter;

    @Override
    public final void accept(Throwable error) {
        error.printStackTrace();
        this.emitter.onError(error);
    }

    public ResizeErrorConsumer(ObservableEmitter emitter) {
        this.emitter = emitter;
    }
}
