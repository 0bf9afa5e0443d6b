package unnamed;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A row that creates and binds its own holder. Subclasses override createViewHolder and
 * bindViewHolder, or the onCreateViewHolder and onBindViewHolder hooks these call.
 */
public abstract class AdapterDelegate<VH extends RecyclerView.ViewHolder> extends RecyclerItem<VH> {
    @Override
    public RecyclerView.ViewHolder createViewHolder(Context context) {
        return onCreateViewHolder(context);
    }

    public RecyclerView.ViewHolder onCreateViewHolder(Context context) {
        return null;
    }

    @Override
    public void bindViewHolder(VH holder) {
        onBindViewHolder(holder);
    }

    public void onBindViewHolder(VH holder) {
    }
}
