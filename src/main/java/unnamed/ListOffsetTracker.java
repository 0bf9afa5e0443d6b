/*
 * Maps each owner key T to one contiguous block of rows in a single flat adapter list held by
 * BlockAdapter. Each block is recorded as IntPair(start offset, length), and keys keep the order
 * in which addItem saw them. Every insert or replace first edits the adapter at the block's
 * absolute offset and stores the new length. It then calls recalculateOffsets, so each later
 * block's start shifts by the change. Calls for a key never passed to addItem fail with a
 * NullPointerException on the map lookup.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ListOffsetTracker<T> {
    public BlockAdapter operations;
    public Map<T, IntPair> ranges;
    public List<T> items;

    public ListOffsetTracker() {
        this.items = new ArrayList<>();
        this.operations = new BlockAdapter();
        this.ranges = new HashMap<>();
    }

    public void addItem(T o) {
        items.add(o);
        // A new key starts empty at offset 0, and recalculateOffsets then moves its start to the
        // sum of all earlier lengths.
        ranges.put(o, new IntPair(0, 0));
        recalculateOffsets();
    }

    public void insertItems(T o, int position, List<AdapterItem> newItems) {
        IntPair range = ranges.get(o);
        checkRange(range, position);

        // Example: with blocks A(0,3) and B(3,2), inserting 2 rows into B at position 1 writes
        // them at adapter offset 4. B becomes (3,4), and a later block C moves from start 5 to
        // start 7.
        int offset = range.getFirst() + position;
        int count = range.getSecond() + newItems.size();

        ranges.put(o, new IntPair(range.getFirst(), count));

        operations.insertAll(offset, newItems);
        recalculateOffsets();
    }

    public void appendItems(T o, List<AdapterItem> newItems) {
        // Using the current length as the position, which checkRange allows, puts the new rows
        // after the block's last row.
        int position = ranges.get(o).getSecond();
        insertItems(o, position, newItems);
    }

    /**
     * Rebuilds every start as a running sum of lengths in items order while keeping the lengths,
     * so it must run after any length change.
     */
    public final void recalculateOffsets() {
        int startOffset = 0;

        for (T o : items) {
            IntPair p = ranges.get(o);
            int length = p.getSecond();

            ranges.put(o, new IntPair(startOffset, length));

            startOffset += length;
        }
    }

    public BlockAdapter getOperations() {
        return operations;
    }

    public void insertItem(T o, int position, AdapterItem newItem) {
        IntPair range = ranges.get(o);
        checkRange(range, position);
        int offset = range.getFirst() + position;

        // This inserts the item at that offset, and the block length grows by one.
        ranges.put(o, new IntPair(range.getFirst(), range.getSecond() + 1));

        operations.insertAll(offset, Collections.singletonList(newItem));
        recalculateOffsets();
    }

    public void replaceItems(T o, List<AdapterItem> newItems) {
        IntPair range = ranges.get(o);
        // The guard skips removal for an empty block; either way the new rows go in at the old
        // start.
        if (range.getSecond() > 0) {
            operations.removeRange(range.getFirst(), range.getSecond());
        }

        ranges.put(o, new IntPair(range.getFirst(), newItems.size()));

        operations.insertAll(range.getFirst(), newItems);
        recalculateOffsets();
    }

    public void checkRange(IntPair range, int position) {
        // The position may equal the length, which means append, but may not go past it.
        if (position < 0 || position > range.getSecond()) {
            throw new IllegalStateException(String.format("Recycler-DataManager: Out off range: pos %s length %d", position, range.getSecond()));
        }
    }
}
