/*
 * Binds one withdrawal request to a list row and switches the layout by the request's status. A
 * pending request shows the amount, method, fee and a checking badge. An approved request also
 * shows the passcode, the office details for cash, and a notice when the amount is not a whole
 * multiple of 500000. Any other status shows only the alternate layout and hides the fee. Fraud
 * views follow the model's fraud transaction count, and the row's buttons forward clicks to the
 * WithdrawListener, with the cancel button passing the request id.
 */
package unnamed;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_driver.R;
import lozi.loship_driver.model.WithdrawModel;
import lozi.loship_driver.model.defination.WithdrawMethodType;
import lozi.loship_driver.model.defination.WithdrawStatus;

public class WithdrawItemAdapter extends AdapterItem<WithdrawViewHolder> {

    ////////////////////////////////////////
    // INITIALIZE VARIABLES
    ////////////////////////////////////////

    public WithdrawModel model;

    public WithdrawListener listener;

    ////////////////////////////////////////
    //CONSTRUCTION
    ////////////////////////////////////////

    public WithdrawItemAdapter(WithdrawModel model, WithdrawListener listener) {
        this.model = model;
        this.listener = listener;
    }

    ////////////////////////////////////////
    //SUPER CLASS
    ////////////////////////////////////////


    @Override
    public RecyclerView.ViewHolder createViewHolder(Context context) {
        // Inflated without a parent, so the item layout's root gets no layout parameters until the
        // RecyclerView attaches it.
        return new WithdrawViewHolder(LayoutInflater.from(context).inflate(R.layout.item_withdraw_layout, null));
    }

    @Override
    public void bindViewHolder(WithdrawViewHolder viewHolder) {
        // Visibility is set explicitly in each branch because the holder may be recycled from a
        // row in another status.
        if (model.getStatus() == WithdrawStatus.REQUEST) {
            viewHolder.otherStatusLayout.setVisibility(View.GONE);
            viewHolder.withdrawInfoLayout.setVisibility(View.VISIBLE);
            viewHolder.passcodeText.setVisibility(View.GONE);
            viewHolder.officeInfoLayout.setVisibility(View.GONE);
            viewHolder.statusText.setVisibility(View.VISIBLE);

            // Builds the description from a template whose %s gets the formatted withdrawal
            // amount, with the red_eo color passed to the formatter; the builder is set on
            // descriptionText at the end of the branch.
            SpannableStringBuilder spannable = new SpannableStringBuilder(AppResources.getString(R.string.item_withdraw_success_description));
            SpannableFormatter spannableFormatter = SpannableFormatter.of(spannable);
            spannableFormatter.replace("%s", FormatUtils.formatNumberWithDong(model.getWithdrawMoney()));
            spannableFormatter.color(AppResources.getColor(R.color.red_eo));
            spannableFormatter.apply();
            viewHolder.messageText.setVisibility(View.GONE);
            viewHolder.methodLayout.setVisibility(View.VISIBLE);

            viewHolder.statusText.setText(AppResources.getString(R.string.status_checking_with_draw));
            viewHolder.statusText.setBackgroundResource(R.drawable.bg_yellow_f5_radius_10);

            // Any method other than CARD is labelled as an office withdrawal here, while the
            // approved branch handles only CARD and CASH.
            if (model.getPaymentMethod() == WithdrawMethodType.CARD) {
                viewHolder.methodText.setText(AppResources.getString(R.string.method_withdraw_money_at_bank));
            } else {
                viewHolder.methodText.setText(AppResources.getString(R.string.method_withdraw_money_at_office));
            }

            showFee(viewHolder, model.getPaymentMethod(), model.getWithdrawFee());

            viewHolder.descriptionText.setText(spannable);
        } else if (model.getStatus() == WithdrawStatus.PASSED) {
            viewHolder.passcodeText.setVisibility(View.VISIBLE);
            viewHolder.statusText.setVisibility(View.VISIBLE);


            SpannableStringBuilder spannable = new SpannableStringBuilder(AppResources.getString(R.string.item_withdraw_success_description));
            SpannableFormatter spannableFormatter = SpannableFormatter.of(spannable);
            spannableFormatter.replace("%s", FormatUtils.formatNumberWithDong(model.getWithdrawMoney()));
            spannableFormatter.color(AppResources.getColor(R.color.red_eo));
            spannableFormatter.apply();

            viewHolder.otherStatusLayout.setVisibility(View.GONE);
            viewHolder.withdrawInfoLayout.setVisibility(View.VISIBLE);
            viewHolder.methodLayout.setVisibility(View.VISIBLE);

            // Office details are shown only for cash; a method that is neither CARD nor CASH
            // leaves officeInfoLayout and methodText as they were.
            if (model.getPaymentMethod() == WithdrawMethodType.CARD) {
                viewHolder.officeInfoLayout.setVisibility(View.GONE);
                viewHolder.methodText.setText(AppResources.getString(R.string.method_withdraw_money_at_bank));
            } else if (model.getPaymentMethod() == WithdrawMethodType.CASH) {
                viewHolder.officeInfoLayout.setVisibility(View.VISIBLE);
                viewHolder.methodText.setText(AppResources.getString(R.string.method_withdraw_money_at_office));
            }

            viewHolder.statusText.setText(AppResources.getString(R.string.status_approved_with_draw));
            viewHolder.statusText.setBackgroundResource(R.drawable.bg_green7e_radius_10);

            showFee(viewHolder, model.getPaymentMethod(), model.getWithdrawFee());

            // Distance from the withdrawn amount up to the next multiple of 500000
            double howMuch = 0;
            int bonusOver = 500000;
            double money = Math.abs(model.getWithdrawMoney());
            // Example: for money 1200000 the scan runs one unit at a time up to 1699999, and
            // 1500000 is the only multiple above money, so howMuch is 300000. An exact multiple
            // such as 1000000 finds none, because the scan stops before 1500000, and howMuch stays
            // 0.
            for (double count = money; count < money + bonusOver; count++) {
                if (count % bonusOver == 0 && count > money) {
                    howMuch = count - money;
                }
            }

            // The message appears only when there is a gap to the next multiple and the signed
            // amount is positive; Math.abs lets negative amounts reach the loop, but this check
            // hides their message.
            boolean checkMoney = howMuch > 0 && model.getWithdrawMoney() > 0;

            if (checkMoney) {
                viewHolder.messageText.setVisibility(View.VISIBLE);

                if (model.getPaymentMethod() == WithdrawMethodType.CARD) {
                    viewHolder.messageText.setText(viewHolder.itemView.getContext().getResources().getString(R.string.message_notification_transfer_bank_for_shipper));
                } else if (model.getPaymentMethod() == WithdrawMethodType.CASH) {
                    // For cash, the message includes the gap amount, for example 300000 in the
                    // case above.
                    viewHolder.messageText.setText(viewHolder.itemView.getContext().getResources().getString(R.string.message_repair_money, FormatUtils.formatNumberWithDong(howMuch)));
                }
            } else {
                // The text is cleared as well as hidden, so a recycled row keeps no stale message.
                viewHolder.messageText.setText("");
                viewHolder.messageText.setVisibility(View.GONE);
            }

            viewHolder.passcodeText.setText(String.valueOf(model.getPasscode()));
            viewHolder.descriptionText.setText(spannable);

        } else {
            viewHolder.otherStatusLayout.setVisibility(View.VISIBLE);
            viewHolder.withdrawInfoLayout.setVisibility(View.GONE);
            // Fee views are hidden and their text emptied, the opposite of what showFee sets for
            // the other statuses.
            hideFeeViews(viewHolder);
        }

        // Fraud views change only when count data exists; a positive fraud transaction count
        // reveals the cancel button and both fraud notices.
        if (model.getCount() != null) {
            if (model.getCount().getFraudTransaction() > 0) {
                viewHolder.cancelButton.setVisibility(View.VISIBLE);
                viewHolder.fraudInfoView.setVisibility(View.VISIBLE);
                viewHolder.fraudNoticeView.setVisibility(View.VISIBLE);
            } else {
                viewHolder.cancelButton.setVisibility(View.GONE);
                viewHolder.fraudInfoView.setVisibility(View.GONE);
                viewHolder.fraudNoticeView.setVisibility(View.GONE);
            }
        }

        // Listeners are set on every bind so that clicks act on this adapter's model, including
        // the id passed on cancel.
        viewHolder.helpButton.setOnClickListener(v -> onHelpClick(v));
        viewHolder.cancelButton.setOnClickListener(v -> onCancelClick(v));
        viewHolder.otherStatusLayout.setOnClickListener(v -> onOkClick(v));
    }

    ////////////////////////////////////////
    //Helper methods
    ////////////////////////////////////////

    private void onHelpClick(View v) {
        listener.onHelpClicked();
    }

    private void onCancelClick(View v) {
        listener.onCancelClicked(model.getId());
    }

    private void onOkClick(View v) {
        listener.onOkClicked();
    }

    public final void hideFeeViews(WithdrawViewHolder viewHolder) {
        viewHolder.feeLayout.setVisibility(View.GONE);
        viewHolder.feeLabelText.setText("");
        viewHolder.feeValueText.setText("");
    }

    /**
     * The label depends on the method, and anything other than CARD is labelled as cash; a zero
     * fee shows the free string instead of an amount.
     */
    public final void showFee(WithdrawViewHolder viewHolder, WithdrawMethodType paymentMethod, Double withdrawFee) {
        viewHolder.feeLayout.setVisibility(View.VISIBLE);

        if (paymentMethod == WithdrawMethodType.CARD) {
            viewHolder.feeLabelText.setText(AppResources.getString(R.string.bank_withdraw_fee));
        } else {
            viewHolder.feeLabelText.setText(AppResources.getString(R.string.cash_withdraw_fee));
        }

        // withdrawFee is unboxed for this comparison, so it must not be null.
        if (withdrawFee == 0) {
            viewHolder.feeValueText.setText(AppResources.getString(R.string.withdraw_fee_free));
        } else {
            viewHolder.feeValueText.setText(FormatUtils.formatNumberWithDong(withdrawFee));
        }
    }
}
