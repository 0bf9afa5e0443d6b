/*
 * Holds the views of the wallet tab's withdraw row, each looked up once when the holder is made.
 * Binding code shows, hides and fills them for each withdraw. Most fields are typed View rather
 * than a subclass. The TextView fields are the ones that receive text.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_driver.R;

/**
 * Holder of the wallet tab's withdraw row (item_withdraw_layout).
 */
public final class WithdrawViewHolder extends RecyclerView.ViewHolder {
    /**
     * These two layouts and the other plain View fields are used only through View methods, so
     * their layout types can change without touching this holder.
     */
    public final View otherStatusLayout;
    public final View withdrawInfoLayout;
    public final TextView statusText;
    public final TextView descriptionText;
    public final TextView passcodeText;
    public final View officeInfoLayout;
    public final TextView messageText;
    public final View methodLayout;
    public final TextView methodText;
    public final View feeLayout;
    public final TextView feeLabelText;
    public final TextView feeValueText;
    public final View fraudInfoView;
    public final View fraudNoticeView;
    /**
     * Clicks on these buttons are wired outside this holder.
     */
    public final View helpButton;
    public final View cancelButton;

    /**
     * RecyclerView reuses this holder for different withdraws. Binding code must therefore set the
     * text and visibility of every field on each bind, or a recycled row keeps what the previous
     * withdraw left.
     */
    public WithdrawViewHolder(View itemView) {
        super(itemView);
        otherStatusLayout = itemView.findViewById(R.id.ll_other_status_withdraw);
        withdrawInfoLayout = itemView.findViewById(R.id.ll_info_withdraw);
        statusText = itemView.findViewById(R.id.tv_status_withdraw);
        descriptionText = itemView.findViewById(R.id.tv_description_withdraw);
        passcodeText = itemView.findViewById(R.id.tv_passcode_withdraw);
        officeInfoLayout = itemView.findViewById(R.id.ll_office_info_withdraw);
        messageText = itemView.findViewById(R.id.tv_message_withdraw);
        methodLayout = itemView.findViewById(R.id.ll_method_withdraw);
        methodText = itemView.findViewById(R.id.tv_method_withdraw);
        feeLayout = itemView.findViewById(R.id.ll_fee_withdraw);
        feeLabelText = itemView.findViewById(R.id.tv_fee_label_withdraw);
        feeValueText = itemView.findViewById(R.id.tv_fee_value_withdraw);
        fraudInfoView = itemView.findViewById(R.id.tv_fraud_info_withdraw);
        fraudNoticeView = itemView.findViewById(R.id.tv_fraud_notice_withdraw);
        helpButton = itemView.findViewById(R.id.btn_help_withdraw);
        cancelButton = itemView.findViewById(R.id.btn_cancel_withdraw);
    }
}
