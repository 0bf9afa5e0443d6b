package unnamed;

/**
 * Passes an item on only when its key differs from the key of the item before it.
 */
public final class DistinctByKeyFlowable<T, K> extends AbstractFlowable<T, T> {
    /**
     * Maps each item to the key that is compared with the previous item's key.
     */
    public final z90<? super T, K> keySelector;
    public final x90<? super K, ? super K> comparer;

    public DistinctByKeyFlowable(d90<T> source, z90<? super T, K> keySelector, x90<? super K, ? super K> comparer) {
        super(source);
        this.keySelector = keySelector;
        this.comparer = comparer;
    }

    @Override
    public void S(f90<? super T> observer) {
        this.source.e(new DistinctSubscriber<>(observer, this.keySelector, this.comparer));
    }

    /**
     * Keeps the key of the last item seen. hasKey tells "no item yet" apart from a stored null
     * key.
     */
    public static final class DistinctSubscriber<T, K> extends oa0<T, T> {

        public final z90<? super T, K> keySelector;
        public final x90<? super K, ? super K> comparer;
        public K key;
        public boolean hasKey;

        public DistinctSubscriber(f90<? super T> subscriber, z90<? super T, K> keySelector, x90<? super K, ? super K> comparer) {
            super(subscriber);
            this.keySelector = keySelector;
            this.comparer = comparer;
        }

        @Override
        public void d(T t) {
            if (!this.f) {
                // When g is nonzero the item goes straight downstream without any key comparison.
                if (this.g != 0) {
                    this.b.d(t);
                } else {
                    try {
                        K k = this.keySelector.apply(t);
                        if (this.hasKey) {
                            boolean equals = this.comparer.a(this.key, k);
                            // The key is replaced even when the item is dropped, so each item is
                            // compared with the item just before it. With keys A, A, B: the second
                            // A is dropped and B is compared with that A.
                            this.key = k;
                            if (equals) {
                                return;
                            }
                        } else {
                            this.hasKey = true;
                            this.key = k;
                        }
                    } catch (Throwable error) {
                        // An exception from keySelector or comparer goes to g and the item is not
                        // passed on.
                        g(error);
                        return;
                    }
                    this.b.d(t);
                }
            }
        }

        @Override
        public T poll() throws Exception {
            // Skips items whose key equals the previous one and returns null only when e yields
            // null. Exceptions from keySelector reach the caller.
            while (true) {
                T item = this.e.poll();
                if (item == null) {
                    return null;
                }
                K itemKey = this.keySelector.apply(item);
                if (!this.hasKey) {
                    this.hasKey = true;
                    this.key = itemKey;
                    return item;
                } else if (!this.comparer.a(this.key, itemKey)) {
                    this.key = itemKey;
                    return item;
                } else {
                    // The key is updated on a drop too, matching the rule in d.
                    this.key = itemKey;
                }
            }
        }

        @Override
        public int requestFusion(int i) {
            return h(i);
        }
    }
}
