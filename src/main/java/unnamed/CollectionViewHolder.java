/*
 * Plain RecyclerView holder that only wraps the given item view.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class CollectionViewHolder extends RecyclerView.ViewHolder {
    public CollectionViewHolder(View contentView) {
        super(contentView);
    }
}
