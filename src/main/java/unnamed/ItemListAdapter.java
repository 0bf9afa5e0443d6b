/*
 * RecyclerView adapter over a mutable list of ListItem rows. Each row supplies its view type and
 * binds its own holder, and the first item registered for a view type builds every holder of that
 * type. Inserts, moves, removals and replacements go through the adapter so the list and the
 * matching notify call stay in step. dispatchPosition hands a position to the PositionListener.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ItemListAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    public PositionListener listener;
    public List<ListItem> items = new ArrayList<>();
    /**
     * Maps each view type to the item that onCreateViewHolder uses to build holders of that type.
     */
    public Map<Integer, ListItem> itemTypes = new HashMap<>();
    public PendingAction pendingAction;

    public interface PendingAction {
        void execute();
    }


    public interface PositionListener {
        void onItemPicked(int position);
    }

    public ItemListAdapter(PositionListener listener) {
        this.listener = listener;
    }

    /**
     * The first item seen for a view type stays registered; later items of the same type do not
     * replace it.
     */
    public final void registerItemType(ListItem listItem) {
        if (!itemTypes.containsKey(listItem.getViewType())) {
            itemTypes.put(listItem.getViewType(), listItem);
        }
    }

    public void dispatchPosition(int position) {
        listener.onItemPicked(position);
    }

    /**
     * Types are registered before insertion so that onCreateViewHolder can build holders for the new rows. A
     * pendingAction runs once, after the next insert, and is then cleared.
     */
    public void addItems(int position, List<ListItem> listItems) {
        for (ListItem item : listItems) {
            registerItemType(item);
        }

        // position must lie between 0 and the current size, or addAll throws
        // IndexOutOfBoundsException.
        items.addAll(position, listItems);
        notifyItemRangeInserted(position, listItems.size());
        if (pendingAction != null) {
            pendingAction.execute();
            pendingAction = null;
        }
    }

    public boolean isItemEnabled(int position) {
        return items.get(position).isEnabled();
    }

    public void moveItem(int fromPos, int toPos) {
        ListItem item = items.get(fromPos);
        items.remove(fromPos);
        // toPos is an index into the list after removal. Example: [A, B, C] moving 0 to 2 gives
        // [B, C, A].
        items.add(toPos, item);
        notifyItemMoved(fromPos, toPos);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder viewHolder, int position) {
        ListItem item = (items.get(position));
        item.bindViewHolder(viewHolder);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getViewType();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // viewType must have been registered through addItems or replaceItem, or the lookup yields
        // null.
        return itemTypes.get(viewType).createViewHolder(viewGroup.getContext());
    }

    public void removeItem(int position) {
        items.remove(position);
        notifyItemRemoved(position);
    }

    public void removeItems(int position, int itemCount) {
        if (itemCount == 1) {
            removeItem(position);
        } else {
            // Keeps every index outside the range from position up to position + itemCount.
            // Example: [A, B, C, D] with position 1 and count 2 gives [A, D].
            List<ListItem> filteredItems = new ArrayList<>();
            for (int i = 0; i < items.size(); i++) {
                if (i < position || i >= position + itemCount) {
                    filteredItems.add(items.get(i));
                }
            }

            // The field now points to a new list, so any reference to the old list held elsewhere
            // no longer matches the adapter.
            items = filteredItems;
            notifyItemRangeRemoved(position, itemCount);
        }
    }

    public void replaceItem(int position, ListItem item) {
        // A null item leaves the row as it is, but the row is still notified as changed.
        if (item != null) {
            registerItemType(item);
            items.set(position, item);
        }
        notifyItemChanged(position);
    }

}
