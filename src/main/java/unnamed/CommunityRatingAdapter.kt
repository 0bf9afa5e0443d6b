/*
 * Binds one community rating to a recycler row: avatar, relative date, driver name, good-rate
 * percentage, content and like state. The item keeps its own liked and expanded flags, so
 * rebinding the same item restores what the user toggled. Taps on the card or text first expand
 * clamped text and only afterwards report an item click. Tapping the actions area reports the like
 * change, shares and flips the like, while a long press copies instead of sharing. Text clamping
 * is measured after layout in adjustContentLines.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import lozi.loship_driver.R
import lozi.loship_driver.model.community.CommunityRatingModel
import com.bumptech.glide.Glide

open class CommunityRatingAdapter(
    private val ratingModel: CommunityRatingModel,
    private val listener: CommunityRatingListener
) : AdapterItem<CommunityRatingViewHolder>() {

    /**
     * Starts from the model and is flipped only locally. ratingModel.isLiked and likeTotal are not
     * updated by this class.
     */
    private var liked: Boolean = ratingModel.isLiked
    /**
     * Once set, it stays true for this item, since toggleExpandedState is only called while it is
     * false.
     */
    private var expanded = false

    override fun createViewHolder(context: Context): RecyclerView.ViewHolder {
        return CommunityRatingViewHolder(LayoutInflater.from(context).inflate(R.layout.item_community, null))
    }

    override fun bindViewHolder(holder: CommunityRatingViewHolder) {
        val context = holder.avatarView.context
        ImageLoader2.load(context, ratingModel.ratedShipper?.avatar, holder.avatarView)
        bindDate(holder, ratingModel.createdAt)
        bindDriver(holder)
        bindLikeState(holder, liked)
        bindClickListeners(holder, listener)
    }

    private fun bindDate(holder: CommunityRatingViewHolder, createdAt: String?) {
        // A missing date hides the view rather than leaving the text of a recycled row visible.
        if (createdAt != null) {
            holder.dateView.isVisible = true
            holder.dateView.text = createdAt.getRelativeTime("HH:mm, dd/MM/yyyy")
        } else {
            holder.dateView.isVisible = false
        }
    }

    private fun bindDriver(holder: CommunityRatingViewHolder) {
        holder.nameView.text = ratingModel.ratedShipper?.name
        val ratedCount = ratingModel.ratedShipper?.count
        // Missing rate data shows "99.9%".
        holder.rateView.text = (ratedCount?.goodRate?.format() ?: "99.9") + "%"
        holder.contentView.text = ratingModel.content.toString().trim()
        adjustContentLines(holder)
    }

    private fun bindLikeState(holder: CommunityRatingViewHolder, liked: Boolean) {
        // When liked, the count is shown as likeTotal + 1, so likeTotal 5 shows 6. When not liked,
        // the count is shown as is, and likeTotal 0 shows an empty count.
        if (liked) {
            holder.likeCountView.text = ResourceUtil.getString(R.string.like_shipper_rating).format((ratingModel.likeTotal + 1).toString())
            holder.likeCountView.setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.red_eo))
            holder.likeCountView.typeface = TextStyles.bold
            Glide.with(holder.likeIconView.context)
                .load(R.drawable.ic_liked)
                .into(holder.likeIconView)
        } else {
            holder.likeCountView.text = ResourceUtil.getString(R.string.like_shipper_rating).format(ratingModel.likeTotal.formatLikeCount())
            holder.likeCountView.setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.gray_9b))
            holder.likeCountView.typeface = TextStyles.regular
            Glide.with(holder.likeIconView.context)
                .load(R.drawable.ic_like)
                .into(holder.likeIconView)
        }
    }

    private fun bindClickListeners(holder: CommunityRatingViewHolder, listener: CommunityRatingListener) {
        holder.clickView.setOnClickListener {
            if (expanded.not()) {
                toggleExpandedState(holder)
            } else {
                // After expansion, taps report the holder's current adapter position together with
                // the model.
                listener.onItemClick(holder.adapterPosition, ratingModel)
            }
        }
        holder.contentView.setOnClickListener {
            if (expanded.not()) {
                toggleExpandedState(holder)
            } else {
                listener.onItemClick(holder.adapterPosition, ratingModel)
            }
        }
        holder.actionsView.setOnClickListener {
            // Reports the like state from before the toggle, so true here means the rating is
            // being unliked.
            listener.onLikeChanged(ratingModel.id, liked)
            shareRating(holder)
            toggleLike(holder)
        }
        holder.actionsView.setOnLongClickListener {
            listener.onLikeChanged(ratingModel.id, liked)
            copyRating(holder)
            toggleLike(holder)
            // Returning true consumes the long press, so no click follows it.
            true
        }
        holder.shareView.setOnClickListener {
            listener.onShareLink(getShareLink(ratingModel.id))
        }
    }

    private fun shareRating(holder: CommunityRatingViewHolder) {
        RatingActions.share(holder.actionsView)
    }

    private fun copyRating(holder: CommunityRatingViewHolder) {
        RatingActions.copy(holder.actionsView)
    }

    private fun toggleLike(holder: CommunityRatingViewHolder) {
        liked = liked.not()
        bindLikeState(holder, liked)
    }

    private fun toggleExpandedState(holder: CommunityRatingViewHolder) {
        if (expanded.not()) {
            // Expands the text and hides the expand hint before the flag flips.
            RatingActions.expandText(holder.contentView)
            holder.expandView.isVisible = false
        }
        expanded = expanded.not()
    }

    open fun adjustContentLines(holder: CommunityRatingViewHolder) {
        // Posted so that lineCount is read after the text has been laid out.
        holder.contentView.post {
            if (expanded) {
                RatingActions.showFullText(holder.contentView)
                holder.expandView.isVisible = false
            } else {
                // Caps the text at maxLines. For example, 6 lines gives a limit of 4 with the
                // expand view shown, while 3 lines gives 3 with it hidden.
                RatingActions.setMaxLines(holder.contentView, if (holder.contentView.lineCount < maxLines) holder.contentView.lineCount else maxLines)
                if (holder.contentView.lineCount > 4) {
                    holder.expandView.isVisible = true
                } else {
                    holder.expandView.isVisible = false
                }
                holder.contentView.requestLayout()
            }
        }
    }

    private fun getShareLink(shipperId: Int): String {
        // Fills the resource's placeholders with the base URL and the rating id.
        return ResourceUtil.getString(R.string.community_share_link)
            .format("https://share.example/", shipperId)
    }

    /**
     * Zero or negative counts render as an empty string.
     */
    private fun Int.formatLikeCount() = if (this > 0) this.toString() else ""

    fun getRating(): CommunityRatingModel {
        return ratingModel
    }

    companion object {
        private val MAX_VISIBLE_LINES = 4
        val maxLines: Int
            get() = MAX_VISIBLE_LINES
    }
}
