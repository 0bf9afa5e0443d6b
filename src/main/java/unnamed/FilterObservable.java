/*
 * Filters a source's values: subscribing wraps the downstream observer in a FilterObserver and
 * subscribes that to the source, so each subscription gets its own filter. In normal mode, onNext
 * tests every value and forwards only the ones the predicate accepts. When fused, the downstream
 * pulls values through poll, which skips rejected values itself.
 */
package unnamed;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.functions.Predicate;
import io.reactivex.internal.observers.BasicFuseableObserver;

public final class FilterObservable<T> extends Observable<T> {
    public final ObservableSource<T> source;

    public final Predicate<? super T> predicate;

    public FilterObservable(ObservableSource<T> source, Predicate<? super T> predicate) {
        this.source = source;
        this.predicate = predicate;
    }

    @Override
    public void subscribeActual(Observer<? super T> observer) {
        source.subscribe(new FilterObserver<T>(observer, predicate));
    }

    public static final class FilterObserver<T> extends BasicFuseableObserver<T, T> {

        public final Predicate<? super T> predicate;

        public FilterObserver(Observer<? super T> actual, Predicate<? super T> predicate) {
            super(actual);
            this.predicate = predicate;
        }

        @Override
        public void onNext(T t) {
            // Mode 0 means no fusion; otherwise the value arrives through the queue, and the null
            // only tells the downstream to poll.
            if (sourceMode == 0) {
                boolean passed;

                try {
                    passed = predicate.test(t);
                } catch (Throwable e) {
                    // A throwing predicate ends the stream: fail disposes the upstream and signals
                    // the error downstream.
                    fail(e);
                    return;
                }
                if (passed) {
                    downstream.onNext(t);
                }
            } else {
                downstream.onNext(null);
            }
        }

        @Override
        public int requestFusion(int mode) {
            return transitiveBoundaryFusion(mode);
        }

        @Override
        public T poll() throws Exception {
            for (; ; ) {
                T v = qd.poll();
                if (v == null || predicate.test(v)) {
                    return v;
                }
            }
        }
    }
}
