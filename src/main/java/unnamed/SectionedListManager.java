/*
 * Tracks a flat adapter list divided into sections keyed by T, keeping each section's start and
 * length as a Span and sending every insert, remove and replace to a ChangeSet at the flat
 * position. items holds section order, itemRanges holds the spans, and recalculateOffsets rewrites
 * each start as the sum of earlier lengths after a length change. A section must be added with add
 * before any per-section call, because those read its span without a null check and a missing key
 * ends in a NullPointerException. The remaining public methods are aliases that delegate to
 * setItem, replaceItems or append.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SectionedListManager<T> {
    /**
     * Section keys in display order; this order decides every section's start.
     */
    public List<T> items = new ArrayList<>();
    /**
     * Collects every edit at flat adapter positions; getChanges hands it to the caller.
     */
    public ChangeSet changes = new ChangeSet();

    /**
     * Span per section: start is the flat position of its first element, length its element count.
     */
    public Map<T, Span> itemRanges = new HashMap<>();

    public void add(T item) {
        items.add(item);
        // A new section starts empty; adding an existing key again resets its length to 0 without
        // recording anything in the ChangeSet.
        itemRanges.put(item, new Span(0, 0));
        // The new section's start becomes the total length before it, e.g. 5 after sections of
        // length 3 and 2.
        recalculateOffsets();
    }

    public void insertAt(T key, int indexInSection, List<AdapterItem> newItems){
        Span span = itemRanges.get(key);
        // An index equal to the length is accepted and means inserting after the section's last
        // element.
        checkRange(span, indexInSection);
        // Example: a section starting at 5 with length 2 and indexInSection 2 gives flat position
        // 7, and its length grows by newItems.size().
        int position = indexInSection + span.getStart();
        int length = span.getLength() + newItems.size();
        itemRanges.put(key, new Span(span.getStart(), length));
        changes.insert(position, newItems);
        // Later sections' starts shift by the number of inserted items.
        recalculateOffsets();
    }

    public void append(T key, List<AdapterItem> newItems) {
        Span span = itemRanges.get(key);
        // Inserting at the current length puts the items after the section's last element.
        insertAt(key, span.getLength(), newItems);
    }

    /**
     * Must run after every length change, because each start depends on all earlier lengths:
     * lengths 3, 0 and 2 give starts 0, 3 and 3.
     */
    public final void recalculateOffsets() {
        int offset = 0;
        for (T item : items) {
            Span span = itemRanges.get(item);
            int length = span.getLength();
            itemRanges.put(item, new Span(offset, length));
            offset += length;
        }
    }

    public ChangeSet getChanges() {
        return changes;
    }

    public void removeItem(T key, int indexInSection) {
        Span span = itemRanges.get(key);
        try {
            checkRange(span, indexInSection);
            // Unlike insertion, an index equal to the length is rejected here because no element
            // sits there.
            if (indexInSection == span.getLength()) {
                throw new IllegalStateException(String.format("Recycler-Manager: Out off range: pos %s length %s", indexInSection, span.getLength()));
            }
            int length = span.getLength() - 1;
            if (length< 0) {
                length = 0;
            }
            itemRanges.put(key, new Span(span.getStart(), length));
            int position = indexInSection + span.getStart();
            changes.remove(position);
            recalculateOffsets();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    public void insertItem(T section, int location, AdapterItem item) {
        Span span = itemRanges.get(section);
        checkRange(span, location);
        // Same flat-position rule as insertAt, for a single item that grows the section by one.
        int position = location + span.getStart();
        itemRanges.put(section, new Span(span.getStart(), span.getLength() + 1));
        changes.insertItem(position, item);
        recalculateOffsets();
    }

    public void replaceItems(T section, List<AdapterItem> items) {
        Span span = itemRanges.get(section);
        // An empty section has nothing to remove, so no removal is recorded for it.
        if (span.getLength() > 0) {
            changes.removeRange(span.getStart(), span.getLength());
        }
        // The section's length becomes the new list's size, so an empty list empties the section
        // and later starts move back.
        itemRanges.put(section, new Span(span.getStart(), items.size()));
        // New items go in at the old start, taking the place of the removed range.
        changes.insert(span.getStart(), items);
        recalculateOffsets();
    }

    public void setItem(T key, AdapterItem item) {
        // Leaves the section holding exactly this one item.
        List<AdapterItem> items = new ArrayList<>();
        items.add(item);
        replaceItems(key, items);
    }

    public void insertItemAt(T key, int indexInSection, AdapterItem newItem) {
        insertItem(key, indexInSection, newItem);
    }

    public void checkRange(Span span, int position) {
        // Accepts 0 to length inclusive: length 3 allows 0 to 3, where 3 is the slot after the
        // last element.
        if (position < 0 || position > span.getLength()) {
            throw new IllegalStateException(String.format("Recycler-Manager: Out off range: pos %s length %s", position, span.getLength()));
        }
    }

    /**
     * Puts item at indexInSection, replacing the item there; an index equal to the length
     * appends.
     */
    public void setItem(T key, int indexInSection, AdapterItem item) {
        Span span = itemRanges.get(key);
        checkRange(span, indexInSection);
        if (indexInSection == span.getLength()) {
            // Appending changes the length, so it goes through insertAt to update the span and
            // later offsets.
            insertAt(key, indexInSection, java.util.Collections.singletonList(item));
        } else {
            // A replacement keeps the length, so spans and offsets stay as they are.
            changes.replaceItem(indexInSection + span.getStart(), item);
        }
    }

    /**
     * From here on the methods are aliases: single-item forms replace the whole section, indexed
     * forms use setItem with an index, and list forms use replaceItems or append.
     */
    public void replaceItem(T key, AdapterItem item) {
        setItem(key, item);
    }

    public void replaceItem(T key, int indexInSection, AdapterItem item) {
        setItem(key, indexInSection, item);
    }

    public void replace(T key, AdapterItem item) {
        setItem(key, item);
    }

    public void updateItem(T key, AdapterItem item) {
        setItem(key, item);
    }

    public void setSectionItem(T key, AdapterItem item) {
        setItem(key, item);
    }

    public void bind(T key, AdapterItem item) {
        setItem(key, item);
    }

    public void bindAt(T key, int indexInSection, AdapterItem item) {
        setItem(key, indexInSection, item);
    }

    public void setItems(T key, List<AdapterItem> items) {
        replaceItems(key, items);
    }

    public void updateItems(T key, List<AdapterItem> items) {
        replaceItems(key, items);
    }

    public void setSectionItems(T key, List<AdapterItem> items) {
        replaceItems(key, items);
    }

    public void bindAll(T key, List<AdapterItem> items) {
        replaceItems(key, items);
    }

    public void register(T key, AdapterItem item) {
        setItem(key, item);
    }

    public void registerAt(T key, int indexInSection, AdapterItem item) {
        setItem(key, indexInSection, item);
    }

    public void registerAll(T key, List<AdapterItem> items) {
        replaceItems(key, items);
    }

    public void replace(T key, List<AdapterItem> items) {
        replaceItems(key, items);
    }

    /**
     * This overload of add appends to an existing section instead of creating a new one.
     */
    public void add(T key, List<AdapterItem> items) {
        append(key, items);
    }

    public void appendSectionItems(T key, List<AdapterItem> items) {
        append(key, items);
    }

    /**
     * Empties the section; the section itself stays.
     */
    public void remove(T key) {
        // An empty list gives the section length 0 and shifts later starts back by its old length.
        replaceItems(key, new ArrayList<AdapterItem>());
    }
}
