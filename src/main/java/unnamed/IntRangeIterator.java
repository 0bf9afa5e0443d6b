/*
 * Steps an int from first toward last by step and yields last as the final value. When first is
 * already past last in the step's direction, hasNext starts false. For example, 1 to 7 by 3 gives
 * 1, 4, 7.
 */
package unnamed;

import java.util.NoSuchElementException;
import kotlin.collections.IntIterator;

public final class IntRangeIterator extends IntIterator {
    public final int step;
    public final int last;

    public boolean hasNextFlag;
    public int next;

    public IntRangeIterator(int first, int last, int step) {
        this.step = step;
        this.last = last;
        if (step > 0) {
            hasNextFlag = first <= last;
        } else {
            hasNextFlag = first >= last;
        }
        next = hasNextFlag ? first : last;
    }

    @Override
    public boolean hasNext() {
        return hasNextFlag;
    }

    @Override
    public int nextInt() {
        int value = next;
        // The iterator stops only when the value equals last, so last must be reachable from first
        // in whole steps.
        if (value == last) {
            if (!hasNextFlag) throw new NoSuchElementException();
            hasNextFlag = false;
        } else {
            next += step;
        }
        return value;
    }
}
