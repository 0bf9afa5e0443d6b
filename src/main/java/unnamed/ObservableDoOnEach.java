/*
 * Observable operator that runs side-effect callbacks around each signal before passing it on.
 * Subscribing wraps the downstream observer in DoOnEachObserver and subscribes that wrapper to the
 * source, so every signal flows from source to callback to downstream. The done flag makes the
 * first terminal event final: later onNext and onComplete are dropped and a later onError goes to
 * RxJavaPlugins. A failing callback becomes an error for downstream, except onAfterTerminate,
 * whose failures go to RxJavaPlugins because downstream has already terminated.
 */
package unnamed;

import io.reactivex.exceptions.CompositeException;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.plugins.RxJavaPlugins;

/**
 * Calls callbacks when events are emitted by the source.
 *
 */
public final class ObservableDoOnEach<T> extends Observable<T> {
    public final ObservableSource<T> source;
    public final Consumer<? super T> onNextAction;
    public final Consumer<? super Throwable> onErrorAction;
    public final Action onCompleteAction;
    public final Action onAfterTerminateAction;

    public ObservableDoOnEach(ObservableSource<T> source,
                              Consumer<? super T> onNext,
                              Consumer<? super Throwable> onError,
                              Action onComplete,
                              Action onAfterTerminate) {
        this.source = source;
        this.onNextAction = onNext;
        this.onErrorAction = onError;
        this.onCompleteAction = onComplete;
        this.onAfterTerminateAction = onAfterTerminate;
    }

    @Override
    public void subscribeActual(Observer<? super T> observer) {
        // Each subscriber gets its own wrapper with its own done flag and upstream.
        source.subscribe(new ObservableDoOnEach.DoOnEachObserver<T>(observer, onNextAction, onErrorAction, onCompleteAction, onAfterTerminateAction));
    }

    public static final class DoOnEachObserver<T> implements Observer<T>, Disposable {
        public final Observer<? super T> downstream;
        public final Consumer<? super T> onNextAction;
        public final Consumer<? super Throwable> onErrorAction;
        public final Action onAfterTerminateAction;
        public final Action onCompleteAction;

        public Disposable upstream;

        public boolean done;

        public DoOnEachObserver(Observer<? super T> actual,
                         Consumer<? super T> onNext,
                         Consumer<? super Throwable> onError,
                         Action onComplete,
                         Action onAfterTerminate) {
            this.downstream = actual;
            this.onNextAction = onNext;
            this.onErrorAction = onError;
            this.onCompleteAction = onComplete;
            this.onAfterTerminateAction = onAfterTerminate;
        }

        @Override
        public void onSubscribe(Disposable d) {
            // Accepts d only if no upstream is set yet; downstream then sees this wrapper as its
            // Disposable.
            if (DisposableHelper.validate(this.upstream, d)) {
                this.upstream = d;
                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onNext(T t) {
            if (done) {
                return;
            }

            try {
                // The callback runs before downstream sees the item; if it throws, the error is
                // delivered through onError instead of the item.
                onNextAction.accept(t);
            } catch (Throwable e) {
                Exceptions.throwIfFatal(e);
                // Disposing first stops the source from sending more items before the error is
                // reported.
                upstream.dispose();
                onError(e);
                return;
            }

            downstream.onNext(t);
        }

        @Override
        public void onError(Throwable t) {
            if (done) {
                RxJavaPlugins.onError(t);
                return;
            }

            // done is set before the callback, so a terminal signal raised during it goes to
            // RxJavaPlugins instead of reaching downstream again.
            done = true;

            try {
                onErrorAction.accept(t);
            } catch (Throwable e) {
                Exceptions.throwIfFatal(e);
                // Both the original error and the callback's failure reach downstream, wrapped
                // together.
                t = new CompositeException(t, e);
            }

            downstream.onError(t);

            try {
                // Runs after downstream has terminated, so its failures can only go to
                // RxJavaPlugins.
                onAfterTerminateAction.run();
            } catch (Throwable e) {
                Exceptions.throwIfFatal(e);
                RxJavaPlugins.onError(e);
            }
        }

        @Override
        public void onComplete() {
            if (done) {
                return;
            }

            try {
                // Runs before done is set, so a failure here still goes through onError and
                // reaches downstream as an error instead of completion.
                onCompleteAction.run();
            } catch (Throwable e) {
                Exceptions.throwIfFatal(e);
                onError(e);
                return;
            }

            done = true;

            downstream.onComplete();

            try {
                onAfterTerminateAction.run();
            } catch (Throwable e) {
                Exceptions.throwIfFatal(e);
                RxJavaPlugins.onError(e);
            }
        }

        @Override
        public void dispose() {
            // Valid only after onSubscribe; before that upstream is null.
            upstream.dispose();
        }

        @Override
        public boolean isDisposed() {
            return upstream.isDisposed();
        }
    }
}
