/*
 * Caches references to the views of an order summary row so that binding code can set texts and
 * visibility without repeated lookups. The views fall into groups for the collected amount, bill
 * detail, summary, fee-by-receiver and ready-to-pickup. The constructor fills every field once
 * from itemView. The fields are public and mutable, and nothing checks that a lookup succeeded.
 */
package unnamed;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_driver.R;

public class OrderSummaryViewHolder extends RecyclerView.ViewHolder {
    // layout_collected
    public TextView collectedMoney;
    public TextView collectedTitle;
    public TextView paymentMethod;
    /**
     * Parent of the collected-money views, so hiding it hides that whole group.
     */
    public View collectedContainer;
    // layout bill_detail
    public View billDetailContainer;
    /**
     * Bill line for the price, shown inside billDetailContainer.
     */
    public TextView priceText;
    public View commissionContainer;
    public TextView commissionMoney;
    public TextView commissionText;
    /**
     * The promotion container, amount and code form one unit, toggled together through
     * promotionContainer.
     */
    public View promotionContainer;
    public TextView promotionMoney;
    public TextView promotionCode;
    public View paidContainer;
    public TextView paidMoney;
    // layout_summary
    public View summaryContainer;
    public TextView summaryCollectedMoney;
    public TextView summaryPurchasedMoney;
    /**
     * Typed as a plain View, so callers need a cast to reach anything beyond View methods.
     */
    public View citizenCardView;
    public View advanceMoneyContainer;
    public TextView advanceMoneyText;
    public View advancePurchasingContainer;
    // layout_fee_by_receiver
    public View feeByReceiverContainer;
    public TextView feeByReceiverText;
    // layout ready to get order
    public View readyToPickupView;

    /**
     * An id absent from this layout leaves its field null with no error, while a present view of
     * the wrong class makes its TextView cast throw ClassCastException.
     */
    public OrderSummaryViewHolder(View itemView) {
        super(itemView);
        collectedContainer = itemView.findViewById(R.id.rll_collected);
        collectedTitle = (TextView) itemView.findViewById(R.id.tv_money_collected_title);
        collectedMoney = (TextView) itemView.findViewById(R.id.tv_money_collected);
        paymentMethod = (TextView) itemView.findViewById(R.id.tv_payment_method_paid);
        RelativeLayout billValueLayout = (RelativeLayout) itemView.findViewById(R.id.tvBillValue);
        billDetailContainer = itemView.findViewById(R.id.lnl_bill_detail);
        priceText = (TextView) itemView.findViewById(R.id.tv_price);
        commissionContainer = itemView.findViewById(R.id.rll_commission);
        commissionMoney = (TextView) itemView.findViewById(R.id.tv_commission_money);
        commissionText = (TextView) itemView.findViewById(R.id.tv_commission);
        promotionContainer = itemView.findViewById(R.id.rll_promotion);
        promotionMoney = (TextView) itemView.findViewById(R.id.tv_promotion_money);
        promotionCode = (TextView) itemView.findViewById(R.id.tv_promotion_code);
        paidContainer = itemView.findViewById(R.id.rll_paid);
        paidMoney = (TextView) itemView.findViewById(R.id.tv_paid_money);
        summaryContainer = itemView.findViewById(R.id.lnl_summary);
        summaryCollectedMoney = (TextView) itemView.findViewById(R.id.tv_summary_money_collected);
        summaryPurchasedMoney = (TextView) itemView.findViewById(R.id.tv_summary_purchased_money);
        // The two advance-money containers share one text view, advanceMoneyText.
        advanceMoneyContainer = itemView.findViewById(R.id.rll_advance_money_losend);
        advanceMoneyText = (TextView) itemView.findViewById(R.id.tv_advance_money_losend);
        advancePurchasingContainer = itemView.findViewById(R.id.rll_advance_money_losend_purchasing);
        citizenCardView = itemView.findViewById(R.id.vw_view_citizen_card_screen);
        feeByReceiverContainer = itemView.findViewById(R.id.rl_container_fee_by_receiver);
        feeByReceiverText = (TextView) itemView.findViewById(R.id.tv_fee_by_receiver);
        readyToPickupView = itemView.findViewById(R.id.viewReadyToPickup);
    }

}
