/*
 * Debounces an observable by time: each upstream value restarts a timer on a scheduler worker, and
 * a value reaches the observer only once the timeout passes with no newer value. DebounceObserver
 * numbers each value and schedules a DebounceEmitter for it. When the timer fires, the emitter
 * calls emit, which delivers the value only if its number is still the newest. onComplete flushes
 * the pending value before completing, and after signalling downstream, onError and onComplete
 * dispose the worker.
 */
package unnamed;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.observers.SerializedObserver;
import io.reactivex.plugins.RxJavaPlugins;

public final class ObservableDebounceTimed<T> extends Observable<T> {
    public final ObservableSource<T> source;
    public final long timeout;
    public final TimeUnit unit;
    public final Scheduler scheduler;

    public ObservableDebounceTimed(ObservableSource<T> source, long timeout, TimeUnit unit, Scheduler scheduler) {
        this.source = source;
        this.timeout = timeout;
        this.unit = unit;
        this.scheduler = scheduler;
    }

    @Override
    public void subscribeActual(Observer<? super T> t) {
        // SerializedObserver is needed because emit runs on the worker's thread while onError and
        // onComplete arrive on the upstream thread, and these downstream calls must not overlap.
        source.subscribe(new ObservableDebounceTimed.DebounceObserver<>(new SerializedObserver<>(t), this.timeout, this.unit, this.scheduler.createWorker()));
    }

    /**
     * Pending emission for one value; its AtomicReference slot holds the Disposable of the
     * scheduled task, so disposing the emitter also cancels its timer.
     */
    public static final class DebounceEmitter<T> extends AtomicReference<Disposable> implements Runnable, Disposable {
        private static final long serialVersionUID = 6812032969491025141L;
        public final T value;
        public final long index;
        public final ObservableDebounceTimed.DebounceObserver<T> parent;
        public final AtomicBoolean once = new AtomicBoolean();

        public DebounceEmitter(T value, long index, ObservableDebounceTimed.DebounceObserver<T> parent) {
            this.value = value;
            this.index = index;
            this.parent = parent;
        }

        @Override
        public void run() {
            // The flag lets the value go out at most once, whether run is reached from the timer
            // or directly from onComplete.
            if (this.once.compareAndSet(false, true)) {
                this.parent.emit(this.index, this.value, this);
            }

        }

        public void setResource(Disposable d) {
            // If the emitter was already disposed, replace disposes the newly scheduled task
            // instead of storing it.
            DisposableHelper.replace(this, d);
        }

        @Override
        public void dispose() {
            DisposableHelper.dispose(this);
        }

        @Override
        public boolean isDisposed() {
            return get() == DisposableHelper.DISPOSED;
        }
    }

    public static final class DebounceObserver<T> implements Observer<T>, Disposable {
        public final Observer<? super T> downstream;
        public final long timeout;
        public final TimeUnit unit;
        public final Scheduler.Worker worker;
        public Disposable upstream;
        public final AtomicReference<Disposable> timer = new AtomicReference<>();
        /**
         * Sequence number of the latest upstream value; an emitter delivers only if its own index
         * still equals this.
         */
        public volatile long index;
        public boolean done;

        public DebounceObserver(Observer<? super T> actual, long timeout, TimeUnit unit, Scheduler.Worker worker) {
            this.downstream = actual;
            this.timeout = timeout;
            this.unit = unit;
            this.worker = worker;
        }

        @Override
        public void onSubscribe(Disposable d) {
            if (DisposableHelper.validate(this.upstream, d)) {
                this.upstream = d;
                this.downstream.onSubscribe(this);
            }

        }

        @Override
        public void onNext(T t) {
            if (!this.done) {
                // Example with a 100 ms timeout: A arrives at 0 ms as index 1 and B at 50 ms as
                // index 2. A's emitter is disposed, and even if it fires, emit sees 1 != 2 and
                // drops it, so only B is delivered, at 150 ms.
                long idx = this.index + 1L;
                this.index = idx;
                Disposable current = this.timer.get();
                if (current != null) {
                    current.dispose();
                }

                ObservableDebounceTimed.DebounceEmitter<T> de = new ObservableDebounceTimed.DebounceEmitter<>(t, idx, this);
                // The swap fails if the slot no longer holds the emitter read above, and then
                // nothing is scheduled for this value.
                if (this.timer.compareAndSet(current, de)) {
                    Disposable d = this.worker.schedule(de, this.timeout, this.unit);
                    de.setResource(d);
                }

            }
        }

        @Override
        public void onError(Throwable t) {
            if (this.done) {
                RxJavaPlugins.onError(t);
            } else {
                this.done = true;
                this.downstream.onError(t);
                this.worker.dispose();
            }
        }

        @Override
        public void onComplete() {
            if (!this.done) {
                this.done = true;
                Disposable d = this.timer.get();
                if (d != DisposableHelper.DISPOSED) {
                    ObservableDebounceTimed.DebounceEmitter<T> de = (ObservableDebounceTimed.DebounceEmitter<T>) d;
                    if (de != null) {
                        // Runs the last pending emitter synchronously so its value reaches
                        // downstream before onComplete; its once flag stops a later timer firing
                        // from emitting it again.
                        de.run();
                    }

                    this.downstream.onComplete();
                    this.worker.dispose();
                }
            }
        }

        @Override
        public void dispose() {
            this.upstream.dispose();
            this.worker.dispose();
        }

        @Override
        public boolean isDisposed() {
            return this.worker.isDisposed();
        }

        public void emit(long idx, T value, ObservableDebounceTimed.DebounceEmitter<T> emitter) {
            if (idx == this.index) {
                this.downstream.onNext(value);
                // Disposing the emitter after delivery releases its scheduled task.
                emitter.dispose();
            }

        }
    }
}
