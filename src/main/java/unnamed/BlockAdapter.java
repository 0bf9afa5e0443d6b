/*
 * Keeps an ordered list of AdapterItem rows for a RecyclerView, where each item reports its view
 * type, binds a holder and can create one. Inserting or replacing an item also registers it as the
 * factory for its view type. onCreateViewHolder creates holders through that factory, while
 * onBindViewHolder binds through the item at the position. Every mutation updates the list first
 * and then sends the matching RecyclerView notification.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BlockAdapter
  extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
  /**
   * Maps each view type to the first item registered for it; later items of the same type never
   * replace it, and entries stay after their items are removed.
   */
  public Map<Integer, AdapterItem> factories = new HashMap<>();
  public List<AdapterItem> items = new ArrayList<>();
  
  public void checkPosition(int paramInt)
  {
    // Accepts 0 through items.size() inclusive: with 3 items, 3 passes, while -1 or 4 throw.
    if ((paramInt >= 0) && (paramInt <= items.size())) {
      return;
    }
    throw new IllegalStateException(String.format("Recycler-Adapter: Out off range: pos %s length %s", new Object[] { Integer.valueOf(paramInt), Integer.valueOf(items.size()) }));
  }
  
  public final void registerFactories(List<AdapterItem> paramList)
  {
    for (AdapterItem localAdapterItem : paramList)
    {
      if (!factories.containsKey(Integer.valueOf(localAdapterItem.getViewType()))) {
        factories.put(Integer.valueOf(localAdapterItem.getViewType()), localAdapterItem);
      }
    }
  }
  
  public final void registerFactory(AdapterItem paramAdapterItem)
  {
    if (!factories.containsKey(Integer.valueOf(paramAdapterItem.getViewType()))) {
      factories.put(Integer.valueOf(paramAdapterItem.getViewType()), paramAdapterItem);
    }
  }
  
  public void addItem(AdapterItem paramAdapterItem)
  {
    insertItem(items.size(), paramAdapterItem);
  }
  
  @Override
  public int getItemCount()
  {
    return items.size();
  }
  
  @Override
  public int getItemViewType(int paramInt)
  {
    return ((AdapterItem)items.get(paramInt)).getViewType();
  }
  
  public void insertAll(int paramInt, List<AdapterItem> paramList)
  {
    // The list must already hold the new items when the notification goes out, since RecyclerView
    // may ask for view types and bindings right after it.
    items.addAll(paramInt, paramList);
    registerFactories(paramList);
    notifyItemRangeInserted(paramInt, paramList.size());
  }
  
  public void insertItem(int paramInt, AdapterItem paramAdapterItem)
  {
    items.add(paramInt, paramAdapterItem);
    registerFactory(paramAdapterItem);
    notifyItemInserted(paramInt);
  }
  
  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder paramViewHolder, int paramInt)
  {
    ((AdapterItem)items.get(paramInt)).bindViewHolder(paramViewHolder);
  }
  
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup paramViewGroup, int paramInt)
  {
    return ((AdapterItem)factories.get(Integer.valueOf(paramInt))).createViewHolder(paramViewGroup.getContext());
  }
  
  public void removeItem(int paramInt)
  {
    checkPosition(paramInt);
    items.remove(paramInt);
    notifyItemRemoved(paramInt);
  }
  
  public void removeRange(int paramInt1, int paramInt2)
  {
    // A count of 1 goes through removeItem and its position check. Larger counts rebuild the list,
    // keeping the indices outside start to start+count-1: with 5 items, start 1 and count 2,
    // indices 0, 3 and 4 are kept.
    if (paramInt2 == 1)
    {
      removeItem(paramInt1);
    }
    else
    {
      List<AdapterItem> localArrayList = new ArrayList<>();
      for (int i = 0; i < items.size(); i++) {
        if ((i < paramInt1) || (i >= paramInt1 + paramInt2)) {
          localArrayList.add(items.get(i));
        }
      }
      // The field now points to a new list, so a reference to the old list taken earlier no longer
      // tracks the adapter.
      items = localArrayList;
      notifyItemRangeRemoved(paramInt1, paramInt2);
    }
  }
  
  public void replaceItem(int paramInt, AdapterItem paramAdapterItem)
  {
    checkPosition(paramInt);
    items.remove(paramInt);
    items.add(paramInt, paramAdapterItem);
    registerFactory(paramAdapterItem);
    notifyItemChanged(paramInt);
  }
}
