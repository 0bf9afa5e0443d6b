/*
 * Holds the views of one community rating row, looked up once when the holder is made, so binding
 * a recycled row reuses them instead of searching the layout again.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_driver.R;

/**
 * The views of one community rating row.
 */
public final class CommunityRatingViewHolder extends RecyclerView.ViewHolder {
    /**
     * Each field is the result of findViewById on the row view; an id that the row layout lacks
     * leaves that field null.
     */
    public final ImageView avatarView;
    public final TextView dateView;
    public final TextView nameView;
    public final TextView rateView;
    public final TextView contentView;
    public final View expandView;
    /**
     * clickView, actionsView and shareView are the row's touch areas; actionsView uses the same
     * like-area id as the rating dialog's layout.
     */
    public final View clickView;
    public final View actionsView;
    public final TextView likeCountView;
    public final ImageView likeIconView;
    public final View shareView;

    public CommunityRatingViewHolder(View itemView) {
        super(itemView);
        avatarView = itemView.findViewById(R.id.img_community_avatar);
        dateView = itemView.findViewById(R.id.tv_community_date);
        nameView = itemView.findViewById(R.id.tv_community_name);
        rateView = itemView.findViewById(R.id.tv_community_rate);
        contentView = itemView.findViewById(R.id.tv_community_content);
        expandView = itemView.findViewById(R.id.tv_community_expand);
        clickView = itemView.findViewById(R.id.v_community_click);
        actionsView = itemView.findViewById(R.id.v_community_like);
        likeCountView = itemView.findViewById(R.id.tv_community_like_count);
        likeIconView = itemView.findViewById(R.id.img_community_like);
        shareView = itemView.findViewById(R.id.v_community_share);
    }
}
