/*
 * Wraps a source Observable and drops each item whose key, from keySelector, matches the previous
 * item's key according to comparer. Every subscription gets its own DistinctSubscriber, so the
 * last-key state is never shared between subscribers. Filtering happens in onNext for plain
 * delivery, or in poll when queue fusion with the upstream has been negotiated.
 */
package unnamed;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.functions.BiPredicate;
import io.reactivex.functions.Function;
import io.reactivex.internal.observers.BasicFuseableObserver;

/**
 * Passes an item on only when its key differs from the key of the item before it.
 */
public final class DistinctByKeyFlowable<T, K> extends Observable<T> {
    public final ObservableSource<T> source;
    public final Function<? super T, K> keySelector;
    public final BiPredicate<? super K, ? super K> comparer;

    public DistinctByKeyFlowable(ObservableSource<T> source, Function<? super T, K> keySelector, BiPredicate<? super K, ? super K> comparer) {
        this.source = source;
        this.keySelector = keySelector;
        this.comparer = comparer;
    }

    @Override
    public void subscribeActual(Observer<? super T> observer) {
        this.source.subscribe(new DistinctSubscriber<>(observer, this.keySelector, this.comparer));
    }

    public static final class DistinctSubscriber<T, K> extends BasicFuseableObserver<T, T> {

        public final Function<? super T, K> keySelector;
        public final BiPredicate<? super K, ? super K> comparer;
        /**
         * Key of the most recent item, including items that were dropped, so each item is compared
         * with the one directly before it.
         */
        public K key;
        /**
         * Tells "no item seen yet" apart from a stored key that happens to be null.
         */
        public boolean hasKey;

        public DistinctSubscriber(Observer<? super T> subscriber, Function<? super T, K> keySelector, BiPredicate<? super K, ? super K> comparer) {
            super(subscriber);
            this.keySelector = keySelector;
            this.comparer = comparer;
        }

        @Override
        public void onNext(T t) {
            if (!this.done) {
                // Once a fusion mode is in place, onNext only forwards the signal and the
                // comparison is done in poll.
                if (this.sourceMode != 0) {
                    this.downstream.onNext(t);
                } else {
                    try {
                        K k = this.keySelector.apply(t);
                        if (this.hasKey) {
                            boolean equals = this.comparer.test(this.key, k);
                            // The stored key moves forward before the equality return, so keys A,
                            // A, B emit the first A and B; the second A is checked against the
                            // first.
                            this.key = k;
                            if (equals) {
                                return;
                            }
                        } else {
                            this.hasKey = true;
                            this.key = k;
                        }
                    } catch (Throwable error) {
                        // An exception from keySelector or comparer disposes the upstream and ends
                        // the stream with that error instead of emitting the item.
                        fail(error);
                        return;
                    }
                    this.downstream.onNext(t);
                }
            }
        }

        @Override
        public T poll() throws Exception {
            // Keeps pulling until an item with a new key appears or the queue is empty, which
            // returns null. For queued keys 1, 1, 2 the first poll returns the first item and the
            // next skips the second 1 and returns 2.
            while (true) {
                T item = this.qd.poll();
                if (item == null) {
                    return null;
                }
                K itemKey = this.keySelector.apply(item);
                if (!this.hasKey) {
                    this.hasKey = true;
                    this.key = itemKey;
                    return item;
                } else if (!this.comparer.test(this.key, itemKey)) {
                    this.key = itemKey;
                    return item;
                } else {
                    this.key = itemKey;
                }
            }
        }

        @Override
        public int requestFusion(int i) {
            // Fusion is refused when the downstream asks for a thread boundary, because
            // keySelector and comparer would then run inside poll on the consumer's thread.
            return transitiveBoundaryFusion(i);
        }
    }
}
