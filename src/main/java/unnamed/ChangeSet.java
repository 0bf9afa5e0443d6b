package unnamed;

import java.util.List;

/**
 * The RecyclerView adapter behind a {@link SectionedListManager}; it records each change at its
 * absolute position.
 */
public class ChangeSet extends BlockAdapter {
    public void insert(int position, List<AdapterItem> items) {
        insertAll(position, items);
    }

    public void remove(int position) {
        removeItem(position);
    }
}
