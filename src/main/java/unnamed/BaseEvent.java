package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A blank row of a list: a strip of the given height in pixels, filled with the given colour. The
 * screens put it between sections as a divider or a cover.
 */
public class BaseEvent extends RecyclerItem<BaseViewHolder> {
    public final int height;
    public final int color;

    public BaseEvent(int height, int color) {
        this.height = height;
        this.color = color;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(Context context) {
        View view = new View(context);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        return new BaseViewHolder(view);
    }

    @Override
    public void bindViewHolder(BaseViewHolder holder) {
        // Holders are shared by every strip, so the height is set again on each bind.
        ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
        if (params == null) {
            params = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        }
        params.height = height;
        holder.itemView.setLayoutParams(params);
        holder.itemView.setBackgroundColor(color);
    }
}
