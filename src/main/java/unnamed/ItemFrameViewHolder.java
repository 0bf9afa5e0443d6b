package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder of a blank row; view is its root.
 */
public final class ItemFrameViewHolder extends RecyclerView.ViewHolder {
    public final View view;

    public ItemFrameViewHolder(View view) {
        super(view);
        this.view = view;
    }
}
