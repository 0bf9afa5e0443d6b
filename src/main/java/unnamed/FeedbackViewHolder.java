/*
 * Holds the views of one feedback row, each looked up by id once when the holder is built, so
 * binding never searches the layout again. Five views are reachable under two field names that
 * point at the same objects, so binding written against either set of names changes the same
 * widget. dividerLine and layoutCreatedBy have one name each.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_driver.R;

public class FeedbackViewHolder extends RecyclerView.ViewHolder {

    public ImageView avatar;
    public ImageView feedbackStateImage;
    public TextView feedbackStateText;
    public TextView timeText;
    public TextView feedbackContentText;
    public View dividerLine;
    // The names the row's binding (FeedbackAdapter) uses for the views above.
    public ImageView imageAvatar;
    public ImageView iconFeedback;
    public TextView textFeedback;
    public TextView textDate;
    public TextView textReview;
    public View layoutCreatedBy;

    public FeedbackViewHolder(View itemView) {
        super(itemView);

        avatar = itemView.findViewById(R.id.img_avatar);
        feedbackStateImage = itemView.findViewById(R.id.img_feedback_state);
        feedbackStateText = itemView.findViewById(R.id.tv_feedback_state);
        timeText = itemView.findViewById(R.id.tv_time);
        feedbackContentText = itemView.findViewById(R.id.tv_feedback_content);
        dividerLine = itemView.findViewById(R.id.vw_divider_line);
        // The aliases must come after the lookups above; assigning them earlier would copy nulls
        // into them.
        imageAvatar = avatar;
        iconFeedback = feedbackStateImage;
        textFeedback = feedbackStateText;
        textDate = timeText;
        textReview = feedbackContentText;
        layoutCreatedBy = itemView.findViewById(R.id.layout_created_by);
    }
}
