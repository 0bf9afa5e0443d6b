/*
 * Fills the referral share row: the code, and a promotion line with the amount formatted in dong.
 * Both buttons pass the same code and amount to the ReferralShareListener, and they are enabled
 * only when there is a code to share.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_driver.R;

/**
 * The referral screen's row with the driver's code and what a referred friend gets, and the
 * share and copy buttons.
 */
public final class ShareDetailsEvent extends RecyclerItem<ShareDetailsEvent.ViewHolder> {
    public final String code;
    public final double amount;
    public final ReferralShareListener listener;

    public ShareDetailsEvent(String code, double amount, ReferralShareListener listener) {
        this.code = code;
        this.amount = amount;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(Context context) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_referral_share, null));
    }

    @Override
    public void bindViewHolder(ViewHolder holder) {
        holder.codeView.setText(code);
        // The amount is formatted by FormatUtils.formatNumberWithDong and put into the
        // referral_friend_promotion string.
        holder.promotionView.setText(holder.itemView.getContext().getString(R.string.referral_friend_promotion, FormatUtils.formatNumberWithDong(amount)));
        // A null or empty code disables both buttons; a code such as "ABC" enables them.
        boolean hasCode = code != null && !code.isEmpty();
        holder.shareButton.setEnabled(hasCode);
        holder.copyButton.setEnabled(hasCode);
        // The listeners are set even when the buttons are disabled; a disabled view does not fire
        // them, and the listener must be non-null once they are enabled.
        holder.shareButton.setOnClickListener(v -> listener.shareReferralCode(code, amount));
        holder.copyButton.setOnClickListener(v -> listener.copyReferralCode(code, amount));
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView codeView;
        public final TextView promotionView;
        public final View shareButton;
        public final View copyButton;

        public ViewHolder(View itemView) {
            super(itemView);
            codeView = itemView.findViewById(R.id.tv_referral_code);
            promotionView = itemView.findViewById(R.id.tv_referral_friend_promotion);
            shareButton = itemView.findViewById(R.id.btn_share_referral_code);
            copyButton = itemView.findViewById(R.id.btn_copy_referral_code);
        }
    }
}
