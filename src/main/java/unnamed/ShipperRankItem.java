/*
 * Binds one ShipperRankModel into a RankViewHolder. Name, bonus points and income are written as
 * text. medalFor picks a medal drawable for ranks one to three, and any other rank is shown as a
 * number. The isMe flag makes the name bold and tints the row. Every bind sets each view's state
 * in both branches because recycled holders keep whatever the previous row left.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_driver.R;
import lozi.loship_driver.model.ranks.ShipperRankModel;

/**
 * One row of the ranking: rank, name, bonus points and income; the driver's own row stands out.
 * The first three ranks show a medal instead of a number.
 */
public final class ShipperRankItem extends AdapterItem<RankViewHolder> {
    public final ShipperRankModel rank;

    public ShipperRankItem(ShipperRankModel rank) {
        this.rank = rank;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(Context context) {
        return new RankViewHolder(LayoutInflater.from(context).inflate(R.layout.item_shipper_rank, null));
    }

    @Override
    public void bindViewHolder(RankViewHolder holder) {
        Integer number = rank.getRank();
        holder.getNameView().setText(rank.getShipper() != null ? rank.getShipper().getName() : "");
        holder.getPointView().setText(String.valueOf(rank.getBonusPoint()));
        // A missing income is shown as zero through the dong formatter instead of failing on
        // unboxing.
        holder.getIncomeView().setText(FormatUtils.formatNumberWithDong(rank.getIncome() != null ? rank.getIncome() : 0.0));
        int medal = medalFor(number);
        if (medal != 0) {
            holder.getRankIcon().setImageResource(medal);
            holder.getRankIcon().setVisibility(View.VISIBLE);
            holder.getRankNumberView().setVisibility(View.GONE);
        } else {
            holder.getRankIcon().setVisibility(View.GONE);
            holder.getRankNumberView().setVisibility(View.VISIBLE);
            // Ranks from 4 up show their number, so 12 shows as "12"; a null rank shows "-".
            holder.getRankNumberView().setText(number != null ? String.valueOf(number) : "-");
        }
        Typeface typeface = rank.isMe() ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT;
        holder.getNameView().setTypeface(typeface);
        holder.itemView.setBackgroundResource(rank.isMe() ? R.color.rank_me_background : android.R.color.transparent);
    }

    /**
     * Returns 0 to mean "no medal". For example, 2 gives ic_rank_2, while null, 0 or 4 give 0.
     */
    public static int medalFor(Integer number) {
        if (number == null) {
            return 0;
        }
        switch (number) {
            case 1:
                return R.drawable.ic_rank_1;
            case 2:
                return R.drawable.ic_rank_2;
            case 3:
                return R.drawable.ic_rank_3;
            default:
                return 0;
        }
    }
}
