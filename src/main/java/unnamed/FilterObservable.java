package unnamed;

/**
 * Forwards only the values that pass predicate.
 */
public final class FilterObservable<T> extends AbstractFlowable<T, T> {

    public final Predicate<? super T> predicate;

    public FilterObservable(ObservableSource<T> source, Predicate<? super T> predicate) {
        super(source);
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
        public void d(T t) {
            // 0 means the upstream is not fused, so each value is tested here. In other modes a
            // null is passed on and filtering happens in poll.
            if (sourceMode == 0) {
                boolean passed;

                try {
                    passed = predicate.test(t);
                } catch (Throwable e) {
                    // If the predicate throws, that value is not forwarded.
                    g(e);
                    return;
                }
                if (passed) {
                    b.d(t);
                }
            } else {
                b.d(null);
            }
        }

        @Override
        public int requestFusion(int mode) {
            return h(mode);
        }

        @Override
        public T poll() throws Exception {
            // Skips rejected values until one passes or the queue yields null. Predicate
            // exceptions propagate to the caller.
            for (; ; ) {
                T v = e.poll();
                if (v == null || predicate.test(v)) {
                    return v;
                }
            }
        }
    }
}
