/*
 * Base for one entry in a RecyclerView list: subclasses create and bind their own holder, and the
 * view type defaults to the class hash, so entries of one class share a type.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public abstract class AdapterItem<VH extends RecyclerView.ViewHolder> {
    public abstract void bindViewHolder(VH vh);

    public abstract RecyclerView.ViewHolder createViewHolder(Context context);

    public int getViewType() {
        return getClass().hashCode();
    }

    public RecyclerView.ViewHolder createViewHolderWithParent(Context context, ViewGroup parent, boolean attachToRoot) {
        return null;
    }
}
