/*
 * Shows one feedback entry in a RecyclerView list. The delegate holds a single FeedbackModel and
 * inflates the feedback row layout. On bind it fills the rating icon and label, the review text,
 * the author's avatar and the creation date.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_driver.R;
import lozi.loship_driver.model.FeedbackModel;
import lozi.loship_driver.model.ProfileModel;
import lozi.loship_driver.model.defination.FeedbackState;
import androidx.core.content.ContextCompat;

public class FeedbackAdapter extends AdapterDelegate<FeedbackViewHolder> {
    public FeedbackModel feedback;

    public FeedbackAdapter(FeedbackModel feedback) {
        this.feedback = feedback;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(Context context) {
        return new FeedbackViewHolder(LayoutInflater.from(context).inflate(R.layout.item_feedback_layout, null));
    }

    @Override
    public void onBindViewHolder(FeedbackViewHolder holder) {
        // The rating is reduced to a FeedbackState. BAD, GOOD and NEUTRAL each set a matching icon
        // and label, and any other state leaves both views as they were.
        FeedbackState feedbackState = FeedbackState.parse(this.feedback.getRating());
        switch (feedbackState) {
            case BAD:
                holder.iconFeedback.setImageDrawable(ContextCompat.getDrawable(holder.itemView.getContext(), R.drawable.ic_feedback_bad));
                holder.textFeedback.setText(AppResources2.getString(R.string.widget_feedback_bad));
                break;
            case GOOD:
                holder.iconFeedback.setImageDrawable(ContextCompat.getDrawable(holder.itemView.getContext(), R.drawable.ic_feedback_good));
                holder.textFeedback.setText(AppResources2.getString(R.string.widget_feedback_good));
                break;
            case NEUTRAL:
                holder.iconFeedback.setImageDrawable(ContextCompat.getDrawable(holder.itemView.getContext(), R.drawable.ic_feedback_neutral));
                holder.textFeedback.setText(AppResources2.getString(R.string.widget_feedback_neutral));
                break;
        }
        String review = this.feedback.getReview();
        // An empty review hides its view. VISIBLE is set again in the other branch because
        // RecyclerView reuses holders across binds.
        if (review.isEmpty()) {
            holder.textReview.setVisibility(View.GONE);
        } else {
            holder.textReview.setVisibility(View.VISIBLE);
            holder.textReview.setText(review);
        }
        ProfileModel createdBy = this.feedback.getCreatedBy();
        ImageLoader2.loadImage(holder.imageAvatar.getContext(), createdBy.getAvatar(), holder.imageAvatar);
        // The ISO created-at string is parsed to milliseconds and then formatted with a quoted
        // literal word between day and month. For example, day 5 of month 3 prints as 05 tháng 03
        // followed by the four-digit year.
        holder.textDate.setText(DateUtils.formatMillis(DateUtils.parseIsoDateTimeMillis(this.feedback.getCreatedAt()), "dd 'tháng' MM yyyy"));
        holder.layoutCreatedBy.setVisibility(View.VISIBLE);
    }
}
