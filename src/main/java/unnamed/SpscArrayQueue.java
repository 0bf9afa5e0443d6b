/*
 * Bounded single-producer, single-consumer ring buffer stored in an AtomicReferenceArray, where a
 * null slot means free. The producer advances producerIndex and the consumer advances
 * consumerIndex; each index has only one writer. Because the consumer frees slots in order, a free
 * slot lookAheadStep ahead proves every slot before it is free, so offer checks the array only
 * once per step.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReferenceArray;
import io.reactivex.internal.fuseable.SimplePlainQueue;
import io.reactivex.internal.util.Pow2;

public final class SpscArrayQueue<E> extends AtomicReferenceArray<E> implements SimplePlainQueue<E> {
    private static final long serialVersionUID = -1296597691183856449L;
    public static final Integer MAX_LOOKAHEAD_STEP = Integer.getInteger("jctools.spsc.max.lookahead.step", 4096);
    public long producerLookAhead;
    /**
     * Length is a power of two, so masking wraps the index: capacity 10 becomes 16, mask 15, and
     * index 17 maps to slot 1.
     */
    public final int mask = (length() - 1);
    public final AtomicLong producerIndex = new AtomicLong();
    public final AtomicLong consumerIndex = new AtomicLong();
    public final int lookAheadStep;

    public SpscArrayQueue(int capacity) {
        super(Pow2.roundToPowerOfTwo(capacity));
        // Based on the requested capacity, not the rounded one: 10 gives a step of 2, and below 4
        // the step is 0, so the current slot is checked each time.
        lookAheadStep = Math.min(capacity / 4, MAX_LOOKAHEAD_STEP.intValue());
    }

    public int calcElementOffset(long index) {
        return ((int) index) & this.mask;
    }

    public int calcWrappedOffset(long index, int mask) {
        return ((int) index) & mask;
    }

    public E lvElement(int offset) {
        return get(offset);
    }

    @Override
    public void clear() {
        // Drains by polling until the indices meet.
        while (poll() != null || !isEmpty()) {
        }
    }

    public void soConsumerIndex(long newIndex) {
        this.consumerIndex.lazySet(newIndex);
    }

    public void soElement(int offset, E e) {
        lazySet(offset, e);
    }

    public void soProducerIndex(long newIndex) {
        this.producerIndex.lazySet(newIndex);
    }

    @Override
    public boolean isEmpty() {
        return this.producerIndex.get() == this.consumerIndex.get();
    }

    @Override
    public boolean offer(E e) {
        if (e == null) {
            throw new NullPointerException("Null is not a valid element");
        }
        int calcWrappedOffset;
        int mask = this.mask;
        long index = this.producerIndex.get();
        calcWrappedOffset = calcWrappedOffset(index, mask);
        // Look ahead so the slot check is only needed once per step
        if (index >= this.producerLookAhead) {
            long lookAheadIndex = ((long) this.lookAheadStep) + index;
            if (lvElement(calcWrappedOffset(lookAheadIndex, mask)) == null) {
                this.producerLookAhead = lookAheadIndex;
            } else if (lvElement(calcWrappedOffset) != null) {
                return false;
            }
        }
        soElement(calcWrappedOffset, e);
        // The element is stored before the index is published, so a reader that sees the new index
        // also finds the element.
        soProducerIndex(index + 1);
        return true;
    }

    @Override
    public boolean offer(E v1, E v2) {
        // If the second offer fails, the first item stays queued.
        return offer(v1) && offer(v2);
    }

    @Override
    public E poll() {
        long index = this.consumerIndex.get();
        int offset = calcElementOffset(index);
        E element = lvElement(offset);
        if (element == null) {
            return null;
        }
        // The slot is nulled after the index moves, which frees it for the producer.
        soConsumerIndex(index + 1);
        soElement(offset, null);
        return element;
    }
}
