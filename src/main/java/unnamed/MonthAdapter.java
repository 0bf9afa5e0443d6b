/*
 * Shows a row of square month cells, each one fifth of the screen wide, with text built from the
 * month number. Each entry's Boolean picks either the highlighted look (bold, indicator shown, red
 * text) or the normal look. Clicks are forwarded with the holder's adapter position to the
 * listener set through setOnItemClickListener, if any. The list passed in is kept by reference, so
 * later changes to it need a notify call before they show.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import lozi.loship_driver.R;
import androidx.core.content.ContextCompat;

/**
 * An Adapter that shows one item per month.
 */
public final class MonthAdapter extends RecyclerView.Adapter<MonthAdapter.MonthViewHolder> {
    public final List<Pair<Boolean, Integer>> data;
    public final Context context;
    /**
     * Optional. It is read on each click, so it can be set or replaced after holders already
     * exist.
     */
    public OnItemClickListener itemClickListener;

    /**
     *
     * @param mData pairs of items, the first tells if the month is highlighted (shown in red),
     * the second is the month.
     */
    public MonthAdapter(Context context, @NonNull List<Pair<Boolean, Integer>> mData) {
        this.context = context;
        this.data = mData;
    }

    @NonNull
    @Override
    public MonthViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.item_month, parent, false);
        return new MonthViewHolder(view);
    }

    public final void setOnItemClickListener(@NonNull OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        // One cell per entry in data.
        return this.data.size();
    }

    @Override
    public void onBindViewHolder(@NonNull MonthViewHolder holder, int position) {
        // Stays null when there is no context or resources, and setText(null) then leaves the
        // cell's text empty.
        String textContent = null;
        if (context != null && context.getResources() != null)
            textContent = context.getResources().getString(R.string.earning_month, this.data.get(position).second);
        // Both branches set the typeface, the indicator and the colour, because a recycled holder
        // may still carry the other look from its previous position.
        if (this.data.get(position).first) {
            holder.getMonthText().setTypeface(null, Typeface.BOLD);
            holder.getIndicator().setVisibility(View.VISIBLE);
            if (context != null) {
                //high light the text for this month
                holder.getMonthText().setTextColor(ContextCompat.getColor(this.context, R.color.red_eo));
            }
        } else {
            holder.getMonthText().setTypeface(null, Typeface.NORMAL);
            holder.getIndicator().setVisibility(View.GONE);
            if (context != null) {
                holder.getMonthText().setTextColor(ContextCompat.getColor(this.context, R.color.text_default));
            }
        }
        holder.getMonthText().setText(textContent);
    }

    public final class MonthViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public TextView monthText;
        public View indicator;

        public MonthViewHolder(View itemView) {
            super(itemView);
            monthText = itemView.findViewById(R.id.tvMonth);
            indicator = itemView.findViewById(R.id.indicator);
            itemView.setOnClickListener(this);
            // Square cell with both sides one fifth of the screen width, by integer division: a
            // 1080-pixel-wide screen gives 216 by 216 pixels.
            itemView.setLayoutParams(new FrameLayout.LayoutParams(ScreenUtil.getScreenWidth() / 5, ScreenUtil.getScreenWidth() / 5));
        }

        public final TextView getMonthText() {
            return monthText;
        }

        public final View getIndicator() {
            return indicator;
        }

        @Override
        public void onClick(View view) {

            if (itemClickListener != null) {
                // getAdapterPosition returns NO_POSITION (-1) when the holder is not bound, and
                // that value is passed on unchanged.
                itemClickListener.onItemClick(view, this.getAdapterPosition());
            }
        }
    }

    public interface OnItemClickListener {
        /**
         * position is the adapter position of the clicked cell.
         */
        void onItemClick(View v, int position);
    }
}
