/*
 * Base for list items that build and bind their own RecyclerView view holder; the view type
 * defaults to the concrete class's hash code, so items of one class share a type.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public abstract class AdapterItem<VH extends RecyclerView.ViewHolder> {
    public abstract RecyclerView.ViewHolder createViewHolder(Context context);

    public int getViewType() {
        return getClass().hashCode();
    }

    public abstract void bindViewHolder(VH holder);

    public RecyclerView.ViewHolder createViewHolderWithParent(Context context, ViewGroup parent, boolean attachToRoot) {
        return null;
    }
}
