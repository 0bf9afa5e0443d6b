package unnamed;

import javax.annotation.Nullable;

/**
 * A piece of a buffer, linked into a circular list with its neighbours.
 */
public final class Segment {
    /**
     * Readable bytes are data[pos, limit). The default constructor gives an 8192-byte array, which
     * all size checks below assume.
     */
    public final byte[] data;

    public int pos;
    public int limit;
    /**
     * shared: another segment reads the same array, so bytes before pos can't be reclaimed by
     * shifting. owner: this segment may append after limit.
     */
    public boolean shared;
    public boolean owner;
    public Segment next;
    public Segment prev;

    public Segment() {
        this.data = new byte[8192];
        this.owner = true;
        this.shared = false;
    }

    public Segment(byte[] data, int pos, int limit, boolean shared, boolean owner) {
        this.data = data;
        this.pos = pos;
        this.limit = limit;
        this.shared = shared;
        this.owner = owner;
    }

    /**
     * Returns a new segment that shares the underlying data with this segment.
     */
    public final Segment share() {
        // Both sides are marked shared, so neither shifts data under the other. The copy is not an
        // owner, so it never writes.
        shared = true;
        return new Segment(data, pos, limit, true, false);
    }

    /**
     * Moves {@code byteCount} bytes from this segment to the end of {@code sink}.
     */
    public final void writeTo(Segment sink, int byteCount) {
        // Only an owner may be written. Callers must keep byteCount within this segment's limit -
        // pos, which is not checked here.
        if (!sink.owner) throw new IllegalArgumentException();

        if (sink.limit + byteCount > 8192) {
            // Not enough room at the sink's tail: shift its data to the front.
            if (sink.shared) {
                throw new IllegalArgumentException();
            }
            // Even after shifting, the data must fit. With sink pos 100, limit 8000 and 250 bytes:
            // 8250 > 8192, but 8150 fits after the shift.
            if (sink.limit + byteCount - sink.pos > 8192) throw new IllegalArgumentException();
            System.arraycopy(sink.data, sink.pos, sink.data, 0, sink.limit - sink.pos);
            sink.limit -= sink.pos;
            sink.pos = 0;
        }

        System.arraycopy(data, pos, sink.data, sink.limit, byteCount);
        sink.limit += byteCount;
        pos += byteCount;
    }

    /**
     * Moves this segment's data into its predecessor if it fits there, then recycles this segment.
     */
    public final void compact() {
        if (prev == this) throw new IllegalStateException();
        if (!prev.owner) return; // Cannot compact: prev isn't writable.
        int byteCount = limit - pos;
        // Tail room, plus front room only when unshared. prev pos 2000, limit 7000, unshared: 1192
        // + 2000 = 3192.
        int availableByteCount = 8192 - prev.limit + (prev.shared ? 0 : prev.pos);
        if (byteCount > availableByteCount) return; // Cannot compact: not enough writable space.
        writeTo(prev, byteCount);
        pop();
        SegmentPool.recycle(this);
    }

    /**
     * Removes this segment of a circularly-linked list and returns its successor. Returns null if the
     * list is now empty.
     */
    @Nullable
    public final Segment pop() {
        // A segment whose next is itself is the last in the list, so null is returned.
        Segment result = next != this ? next : null;
        prev.next = next;
        next.prev = prev;
        next = null;
        prev = null;
        return result;
    }

    /**
     * Appends {@code segment} after this segment in the circularly-linked list. Returns the
     * pushed segment.
     */
    public final Segment push(Segment segment) {
        // next is read before being overwritten. Reordering these lines would break the links.
        segment.prev = this;
        segment.next = next;
        next.prev = segment;
        next = segment;
        return segment;
    }

    /**
     * Splits this head of a circularly-linked list into two segments. The first segment contains the
     * data in {@code [pos..pos+byteCount)}. The second segment contains the data in {@code
     * [pos+byteCount..limit)}.
     *
     * <p>Returns the new head of the circularly-linked list.
     */
    public final Segment split(int byteCount) {
        // byteCount must be in 1..limit-pos.
        if (byteCount <= 0 || byteCount > limit - pos) throw new IllegalArgumentException();
        Segment prefix;

        // Only share segments when the copy would be large; otherwise copy into a fresh segment.
        if (byteCount >= 1024) {
            prefix = share();
        } else {
            prefix = SegmentPool.take();
            System.arraycopy(data, pos, prefix.data, 0, byteCount);
        }

        // A shared prefix keeps this segment's pos; a fresh one starts at 0. With pos 10 and
        // byteCount 2000 the shared prefix covers [10, 2010).
        prefix.limit = prefix.pos + byteCount;
        pos += byteCount;
        // The prefix goes before this segment, so if this was the head the prefix becomes the new
        // head.
        prev.push(prefix);
        return prefix;
    }

    public final Segment unsharedCopy() {
        // The cloned array makes the copy an unshared owner that can be written freely.
        return new Segment(data.clone(), pos, limit, false, true);
    }
}
