/*
 * Drives a row of page indicators for an image pager. The owner sets pageCount and selectedIndex,
 * and each setter redraws every item. Each bound item shows getPageTitle and is marked selected
 * when its position equals selectedIndex; a tap reports the position to the OnPageClickListener,
 * if one is set.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_driver.R;

/**
 * Indicator row under a photo pager: one item per page, the current one selected; tapping an item
 * asks for that page.
 */
public class BaseImagePagerAdapter extends RecyclerView.Adapter<BaseImagePagerAdapter.IndicatorHolder> {

    public interface OnPageClickListener {
        void onPageClick(int position);
    }

    public int pageCount;
    public int selectedIndex;
    public OnPageClickListener onItemClickListener;

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
        notifyDataSetChanged();
    }

    public void setSelectedIndex(int selectedIndex) {
        // An index outside 0 to pageCount minus 1 leaves no item selected.
        this.selectedIndex = selectedIndex;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnPageClickListener listener) {
        this.onItemClickListener = listener;
    }

    /**
     * Title of an indicator item; the default numbers pages from 1.
     */
    public String getPageTitle(int i) {
        // Example: position 0 gives "1" and position 4 gives "5"; subclasses can override for
        // other labels.
        return String.valueOf(i + 1);
    }

    public int getLayoutId() {
        return R.layout.item_indicator_image;
    }

    @Override
    public IndicatorHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new IndicatorHolder(LayoutInflater.from(parent.getContext()).inflate(getLayoutId(), parent, false));
    }

    @Override
    public void onBindViewHolder(IndicatorHolder holder, int position) {
        holder.title.setText(getPageTitle(position));
        holder.itemView.setSelected(position == selectedIndex);
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                // Reads the holder's position at tap time, not the one it was bound at, so the
                // right page is reported even if items shifted since binding; while the adapter is
                // updating this can be NO_POSITION (-1).
                onItemClickListener.onPageClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return pageCount;
    }

    public static class IndicatorHolder extends RecyclerView.ViewHolder {
        public final TextView title;

        public IndicatorHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tv_indicator_title);
        }
    }
}
