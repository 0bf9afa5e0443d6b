/*
 * A list item that inflates the frame layout and, on each bind, resizes its root view to the
 * stored height.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import lozi.loship_driver.R;

public class FixedHeightItem extends AdapterItem<ItemFrameViewHolder> {
    /**
     * Height in pixels, converted from 56dp by DimenUtils; set it before binding, since only
     * bindViewHolder reads it.
     */
    public int height = DimenUtils.dpToPx(56);

    @Override
    public RecyclerView.ViewHolder createViewHolder(Context context) {
        return new ItemFrameViewHolder(LayoutInflater.from(context).inflate(R.layout.item_frame, null));
    }

    @Override
    public void bindViewHolder(ItemFrameViewHolder itemFrameViewHolder) {
        itemFrameViewHolder.view.setLayoutParams(new LinearLayout.LayoutParams(-1, this.height));
    }
}
