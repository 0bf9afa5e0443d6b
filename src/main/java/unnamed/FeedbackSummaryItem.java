/*
 * Binds a FeedbackSummaryModel into the three count views of RatingCountViewHolder, reading only
 * the customer rating.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_driver.model.FeedbackSummaryModel;
import lozi.loship_driver.model.RatingModel;
import lozi.loship_driver.R;

/**
 * The ratings screen's head row: how many bad, good and neutral ratings customers gave.
 */
public final class FeedbackSummaryItem extends RecyclerItem<RatingCountViewHolder> {
    public final FeedbackSummaryModel summary;

    public FeedbackSummaryItem(FeedbackSummaryModel summary) {
        this.summary = summary;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(Context context) {
        return new RatingCountViewHolder(LayoutInflater.from(context).inflate(R.layout.item_feedback_summary, null));
    }

    @Override
    public void bindViewHolder(RatingCountViewHolder holder) {
        // When getCustomerRating returns null, each of the three counts shows 0.
        RatingModel rating = summary.getCustomerRating();
        // Each count goes through String.valueOf because setText with an int would be read as a
        // string resource id.
        holder.badCount.setText(String.valueOf(rating != null ? rating.getBad() : 0));
        holder.goodCount.setText(String.valueOf(rating != null ? rating.getGood() : 0));
        holder.neutralCount.setText(String.valueOf(rating != null ? rating.getNeutral() : 0));
    }
}
