package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_driver.R;

/**
 * Asks the driver to rate the app: a tap asks how they like it, the button opens the store.
 */
public final class RatingAppItem extends RecyclerItem<BaseViewHolder> {
    public final RatingAppItemListener listener;

    public RatingAppItem(RatingAppItemListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(Context context) {
        return new BaseViewHolder(LayoutInflater.from(context).inflate(R.layout.item_rating_app, null));
    }

    @Override
    public void bindViewHolder(BaseViewHolder holder) {
        holder.itemView.setOnClickListener(v -> listener.showConfirmDialog());
        // The button does what the dialog's "Rate now" does: the state stored as rated, the store opened, the row taken away.
        holder.itemView.findViewById(R.id.btnRateApp).setOnClickListener(v -> {
            LoshipPreferences.requireInstance().saveRatingState(false, true, System.currentTimeMillis());
            AppLinks.Companion.open((Activity) v.getContext());
            listener.onRateNow(null);
        });
    }
}
