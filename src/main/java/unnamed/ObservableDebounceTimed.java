package unnamed;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

/**
 * An item is emitted only after timeout passes with no newer item. Completion flushes the pending
 * item first.
 */
public final class ObservableDebounceTimed<T> extends ab0<T, T> {
    public final long timeout;
    public final TimeUnit unit;
    public final g90 scheduler;

    public ObservableDebounceTimed(d90<T> source, long timeout, TimeUnit unit, g90 scheduler) {
        super(source);
        this.timeout = timeout;
        this.unit = unit;
        this.scheduler = scheduler;
    }

    @Override
    public void S(f90<? super T> t) {
        b.e(new ObservableDebounceTimed.DebounceObserver<>(new yc0<>(t), this.timeout, this.unit, this.scheduler.a()));
    }

    public static final class DebounceEmitter<T> extends AtomicReference<q90> implements Runnable, q90 {
        private static final long serialVersionUID = 6812032969491025141L;
        public final T value;
        public final long index;
        public final ObservableDebounceTimed.DebounceObserver<T> parent;
        /**
         * Ensures delivery at most once, whether the timer fires or b() flushes the item.
         */
        public final AtomicBoolean once = new AtomicBoolean();

        public DebounceEmitter(T value, long index, ObservableDebounceTimed.DebounceObserver<T> parent) {
            this.value = value;
            this.index = index;
            this.parent = parent;
        }

        @Override
        public void run() {
            if (this.once.compareAndSet(false, true)) {
                this.parent.emit(this.index, this.value, this);
            }

        }

        public void setResource(q90 d) {
            ca0.replace(this, d);
        }

        @Override
        public void dispose() {
            ca0.dispose(this);
        }
    }

    public static final class DebounceObserver<T> implements f90<T>, q90 {
        public final f90<? super T> downstream;
        public final long timeout;
        public final TimeUnit unit;
        public final g90.b worker;
        public q90 upstream;
        public final AtomicReference<q90> timer = new AtomicReference<>();
        /**
         * Volatile because emit reads it from scheduled tasks while d updates it.
         */
        public volatile long index;
        public boolean done;

        public DebounceObserver(f90<? super T> actual, long timeout, TimeUnit unit, g90.b worker) {
            this.downstream = actual;
            this.timeout = timeout;
            this.unit = unit;
            this.worker = worker;
        }

        @Override
        public void c(q90 d) {
            if (ca0.validate(this.upstream, d)) {
                this.upstream = d;
                this.downstream.c(this);
            }

        }

        @Override
        public void d(T t) {
            if (!this.done) {
                // Each item gets a new index, so any emitter holding an older index is stale.
                long idx = this.index + 1L;
                this.index = idx;
                q90 current = this.timer.get();
                if (current != null) {
                    current.dispose();
                }

                ObservableDebounceTimed.DebounceEmitter<T> de = new ObservableDebounceTimed.DebounceEmitter<>(t, idx, this);
                // Schedules only if timer still holds the value read above.
                if (this.timer.compareAndSet(current, de)) {
                    q90 d = this.worker.c(de, this.timeout, this.unit);
                    de.setResource(d);
                }

            }
        }

        @Override
        public void a(Throwable t) {
            if (this.done) {
                zc0.p(t);
            } else {
                this.done = true;
                this.downstream.a(t);
                this.worker.dispose();
            }
        }

        @Override
        public void b() {
            if (!this.done) {
                this.done = true;
                q90 d = this.timer.get();
                // A DISPOSED timer skips both the flush and the completion signal.
                if (d != ca0.DISPOSED) {
                    ObservableDebounceTimed.DebounceEmitter<T> de = (ObservableDebounceTimed.DebounceEmitter<T>) d;
                    if (de != null) {
                        de.run();
                    }

                    this.downstream.b();
                    this.worker.dispose();
                }
            }
        }

        @Override
        public void dispose() {
            this.upstream.dispose();
            this.worker.dispose();
        }

        public void emit(long idx, T value, ObservableDebounceTimed.DebounceEmitter<T> emitter) {
            // Only the latest item's emitter reaches downstream; a superseded one that still fires
            // does nothing.
            if (idx == this.index) {
                this.downstream.d(value);
                emitter.dispose();
            }

        }
    }
}
