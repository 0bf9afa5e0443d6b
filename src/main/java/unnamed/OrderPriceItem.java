/*
 * Binds the money section of an order card, choosing which amounts, titles and containers to show
 * from the order status and its service name. bindViewHolder first hides six containers, and then
 * a status switch fills them in. Assigning picks a paid amount per service, purchasing and
 * delivering delegate to bindPurchasingState and bindDeliveringState, and cancel, return and done
 * build bold red summary lines. A loxe check after the switch overrides its visibility choices. A
 * click on the citizen card view forwards the order's card to the listener.
 */
package unnamed;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_driver.R;
import lozi.loship_driver.model.OrderModel;
import lozi.loship_driver.model.defination.OrderService;
import lozi.loship_driver.model.defination.PaymentStatus;

/**
 * Each delegate renders one fixed order and is itself the click listener for the citizen card
 * view.
 */
public class OrderPriceItem extends AdapterDelegate<OrderSummaryViewHolder> implements View.OnClickListener {
    /**
     * Every helper reads this order and calls equals on getServiceName(), so both must be non-null
     * before binding.
     */
    public OrderModel order;
    /**
     * May be null; onClick checks it before forwarding.
     */
    public OrderCitizenCardListener listener;

    public OrderPriceItem(OrderModel order, OrderCitizenCardListener listener) {
        this.order = order;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(Context context) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_order_price_layout, null);
        return new OrderSummaryViewHolder(itemView);
    }

    @Override
    public void bindViewHolder(OrderSummaryViewHolder holder) {
        // Holders are reused across orders, so these six containers are reset first; otherwise one
        // made visible for a previous order would stay visible here.
        holder.billDetailContainer.setVisibility(View.GONE);
        holder.collectedContainer.setVisibility(View.GONE);
        holder.summaryContainer.setVisibility(View.GONE);
        holder.paidContainer.setVisibility(View.GONE);
        holder.advancePurchasingContainer.setVisibility(View.GONE);
        holder.feeByReceiverContainer.setVisibility(View.GONE);

        // This is the default title; the PURCHASING and DELIVERYING branches set their own title
        // afterwards.
        holder.collectedTitle.setText(getTakenMoneyLabelRes());
        switch (order.getStatus()) {
            case ASSIGNING:
                // The paid amount depends on the service: for losend it is 0 when the receiver
                // pays and otherwise the user fee, loxe and loads show the user fee, lozat shows
                // the order total, and any other service shows the merchant fee.
                if(order.getServiceName().equals("losend")){
                    if(order.isPaidByReceiver()){
                        holder.paidMoney.setText(FormatUtils.formatNumberWithDong(0.0));
                    }else{
                        holder.paidMoney.setText(FormatUtils.formatNumberWithDong(order.getTotalUserFee()));
                    }
                }else if(order.getServiceName().equals("loxe")){
                    holder.paidMoney.setText(FormatUtils.formatNumberWithDong(order.getTotalUserFee()));
                }else if (order.getServiceName().equals("lozat")) {
                    holder.paidMoney.setText(FormatUtils.formatNumberWithDong(order.getTotal()));
                }else if(order.getServiceName().equals("loads")){
                    holder.paidMoney.setText(FormatUtils.formatNumberWithDong(order.getTotalUserFee()));
                }else{
                    holder.paidMoney.setText(FormatUtils.formatNumberWithDong(order.getTotalMerchantFee()));
                }
                // shouldShowFee is true for every non-lozat service; a lozat order shows the paid
                // row only with an eatery promotion or a positive commission.
                if (shouldShowFee()) {
                    holder.paidContainer.setVisibility(View.VISIBLE);
                } else {
                    holder.paidContainer.setVisibility(View.GONE);
                }
                // loads overrides the paid row: it hides that row, shows the user fee as collected
                // money, and hides the summary lines and payment method.
                if (order.getServiceName().equals("loads")) {
                    holder.paidContainer.setVisibility(View.GONE);
                    holder.collectedContainer.setVisibility(View.VISIBLE);
                    holder.collectedMoney.setText(FormatUtils.formatNumberWithDong(order.getTotalUserFee()));
                    holder.summaryCollectedMoney.setVisibility(View.GONE);
                    holder.summaryPurchasedMoney.setVisibility(View.GONE);
                    holder.paymentMethod.setVisibility(View.GONE);
                    holder.summaryContainer.setVisibility(View.GONE);
                } else if (isAdvanceLosend()) {
                    holder.advancePurchasingContainer.setVisibility(View.GONE);
                    holder.advanceMoneyContainer.setVisibility(View.VISIBLE);

                    holder.paidMoney.setVisibility(View.GONE);
                    holder.paidContainer.setVisibility(View.GONE);

                    holder.advanceMoneyText.setText(FormatUtils.formatNumberWithDong(order.getAdvanceValue()));
                } else {
                    holder.advancePurchasingContainer.setVisibility(View.GONE);
                    holder.advanceMoneyContainer.setVisibility(View.GONE);
                    holder.paidMoney.setVisibility(View.VISIBLE);
                }

                if (order.isReadyToPickup()) {
                    holder.readyToPickupView.setVisibility(View.VISIBLE);
                } else {
                    holder.readyToPickupView.setVisibility(View.GONE);
                }
                break;
            case PURCHASING:
                // The ready-to-pickup badge is set after the helper, so bindPurchasingState never
                // has to handle it.
                bindPurchasingState(holder);

                if (order.isReadyToPickup()) {
                    holder.readyToPickupView.setVisibility(View.VISIBLE);
                } else {
                    holder.readyToPickupView.setVisibility(View.GONE);
                }
                break;
            case DELIVERYING:
                holder.readyToPickupView.setVisibility(View.GONE);
                bindDeliveringState(holder);
                break;
            // CANCEL and RETURN share one branch that shows only the collected summary: the
            // taken-money label, then the formatted user fee in bold red.
            case CANCEL:
            case RETURN:
                holder.readyToPickupView.setVisibility(View.GONE);
                SpannableStringBuilder fmt1 = new SpannableStringBuilder();
                fmt1.append(AppResources2.getString2(getTakenMoneyLabelRes()));
                // formatArgument later replaces this appended placeholder with the formatted user
                // fee.
                fmt1.append(" %s");
                SpannableFormatter formatter1 = SpannableFormatter.of(fmt1);
                formatter1.formatArgument("%s", FormatUtils.formatNumberWithDong(order.getTotalUserFee()));
                formatter1.applyStyle(TextStyles.BOLD);
                formatter1.applyColor(AppResources2.getColor3(R.color.red_eo));
                formatter1.apply();
                holder.summaryCollectedMoney.setText(fmt1);

                holder.summaryCollectedMoney.setVisibility(View.VISIBLE);
                holder.summaryPurchasedMoney.setVisibility(View.GONE);
                holder.summaryContainer.setVisibility(View.VISIBLE);
                break;
            case DONE:
                // Done shows two summary lines: the collected user fee, built as in the cancel
                // case, and the bill value formatted into item_orderInfo_total. No placeholder is
                // appended to the second line, so it relies on that string resource holding its
                // own %s.
                SpannableStringBuilder fmt2 = new SpannableStringBuilder();
                fmt2.append(AppResources2.getString2(getTakenMoneyLabelRes()));
                fmt2.append(" %s");
                SpannableFormatter formatter2 = SpannableFormatter.of(fmt2);
                formatter2.formatArgument("%s", FormatUtils.formatNumberWithDong(order.getTotalUserFee()));
                formatter2.applyStyle(TextStyles.BOLD);
                formatter2.applyColor(AppResources2.getColor3(R.color.red_eo));
                formatter2.apply();
                holder.summaryCollectedMoney.setText(fmt2);
                SpannableStringBuilder fmt5 = new SpannableStringBuilder();
                fmt5.append(AppResources2.getString2(R.string.item_orderInfo_total));
                SpannableFormatter formatter5 = SpannableFormatter.of(fmt5);
                formatter5.formatArgument("%s", FormatUtils.formatNumberWithDong(order.getBillValue()));
                formatter5.applyStyle(TextStyles.BOLD);
                formatter5.applyColor(AppResources2.getColor3(R.color.red_eo));
                formatter5.apply();
                holder.summaryPurchasedMoney.setText(fmt5);

                holder.summaryCollectedMoney.setVisibility(View.VISIBLE);
                holder.summaryPurchasedMoney.setVisibility(View.VISIBLE);
                holder.summaryContainer.setVisibility(View.VISIBLE);
                // For loads, done collapses to the collected row with the user fee and undoes the
                // summary lines just shown.
                if(order.getServiceName().equals("loads")){
                    holder.readyToPickupView.setVisibility(View.GONE);
                    holder.paidContainer.setVisibility(View.GONE);
                    holder.collectedContainer.setVisibility(View.VISIBLE);
                    holder.collectedMoney.setText(FormatUtils.formatNumberWithDong(order.getTotalUserFee()));
                    holder.summaryCollectedMoney.setVisibility(View.GONE);
                    holder.summaryPurchasedMoney.setVisibility(View.GONE);
                    holder.paymentMethod.setVisibility(View.GONE);
                    holder.summaryContainer.setVisibility(View.GONE);
                } else {
                    holder.readyToPickupView.setVisibility(View.GONE);
                }
                break;
            default:
                break;
        }
        // Runs after every status, so for loxe the bill detail and the purchased summary stay
        // hidden whatever the switch chose.
        if(order.getServiceName().equals("loxe")){
            holder.billDetailContainer.setVisibility(View.GONE);
            holder.summaryPurchasedMoney.setVisibility(View.GONE);
        }
    }

    /**
     * While delivering, losend collects from the receiver: the user fee when the receiver pays,
     * otherwise 0. An advance order then overrides the title and the amount with the advance value
     * to return. It also shows the receiver's fee in its own row, but only when the receiver pays.
     * Other services show the user fee under the generic label, with the payment method shown only
     * when the status is PAID.
     */
    public final void bindDeliveringState(OrderSummaryViewHolder holder) {
        if (order.getServiceName().equals(OrderService.LOSEND.getValue())) {
            holder.collectedTitle.setText(R.string.item_orderInfo_losend_taken_money_receiver);

            holder.advanceMoneyContainer.setVisibility(View.GONE);

            if (order.isPaidByReceiver()) {
                holder.collectedMoney.setText(FormatUtils.formatNumberWithDong(order.getTotalUserFee()));
            } else {
                holder.collectedMoney.setText(FormatUtils.formatNumberWithDong(0.0));
            }
            
            holder.paymentMethod.setVisibility(View.GONE);
            holder.collectedContainer.setVisibility(View.VISIBLE);


            if (order.isAdvanceOrder()) {
                if (order.isPaidByReceiver()) {
                    holder.feeByReceiverContainer.setVisibility(View.VISIBLE);
                    holder.feeByReceiverText.setText(FormatUtils.formatNumberWithDong(order.getTotalUserFee()));
                } else {
                    holder.feeByReceiverContainer.setVisibility(View.GONE);
                }
                
                holder.collectedTitle.setText(R.string.item_orderInfo_losend_back_the_advance);
                holder.collectedMoney.setText(FormatUtils.formatNumberWithDong(order.getAdvanceValue()));
            }
        } else {
            holder.advancePurchasingContainer.setVisibility(View.GONE);
            holder.advanceMoneyContainer.setVisibility(View.GONE);

            holder.collectedTitle.setText(getTakenMoneyLabelRes());
            if(order.getServiceName().equals("loads")){
                holder.collectedMoney.setText(FormatUtils.formatNumberWithDong(order.getTotalUserFee()));
            } else {
                holder.collectedMoney.setText(FormatUtils.formatNumberWithDong(order.getTotalUserFee()));
            }
            if (order.getPaymentStatus() == PaymentStatus.PAID) {
                holder.paymentMethod.setVisibility(View.VISIBLE);
            } else {
                holder.paymentMethod.setVisibility(View.GONE);
            }
            holder.collectedContainer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * While purchasing, losend collects from the sender: 0 when the receiver pays, otherwise the
     * user fee. The citizen card click listener is set in both advance branches, but the advance
     * containers and the advance value appear only for advance orders.
     */
    public final void bindPurchasingState(OrderSummaryViewHolder holder) {
        if (order.getServiceName().equals(OrderService.LOSEND.getValue())) {
            holder.collectedTitle.setText(AppResources2.getString2(R.string.item_orderInfo_losend_taken_money_sender));
            if (order.isPaidByReceiver()) {
                holder.collectedMoney.setText(FormatUtils.formatNumberWithDong(0.0));
            } else {
                holder.collectedMoney.setText(FormatUtils.formatNumberWithDong(order.getTotalUserFee()));
            }

            if (order.isAdvanceOrder()) {
                holder.advancePurchasingContainer.setVisibility(View.VISIBLE);

                holder.citizenCardView.setOnClickListener(this);

                holder.advanceMoneyContainer.setVisibility(View.VISIBLE);
                holder.advanceMoneyText.setText(FormatUtils.formatNumberWithDong(order.getAdvanceValue()));
            } else {
                holder.advancePurchasingContainer.setVisibility(View.GONE);

                holder.citizenCardView.setOnClickListener(this);

                holder.advanceMoneyContainer.setVisibility(View.GONE);
            }
            if (order.getPaymentStatus() == PaymentStatus.PAID) {
                holder.paymentMethod.setVisibility(View.VISIBLE);
            } else {
                holder.paymentMethod.setVisibility(View.GONE);
            }
            holder.collectedContainer.setVisibility(View.VISIBLE);
        } else {
            holder.advancePurchasingContainer.setVisibility(View.GONE);
            holder.advanceMoneyContainer.setVisibility(View.GONE);

            holder.collectedTitle.setText(getTakenMoneyLabelRes());
            holder.priceText.setText(FormatUtils.formatNumberWithDong(order.getTotal()));

            holder.commissionContainer.setVisibility(View.GONE);
            // The commission row shows only for a positive commission on an order that is not a
            // merchant paylater order, but its texts are filled in either way.
            if (getEateryCommission() > 0) {
                if(order.isMerchantCommissionPaylaterOrder()) {
                    holder.commissionContainer.setVisibility(View.GONE);
                } else {
                    holder.commissionContainer.setVisibility(View.VISIBLE);
                }
                holder.commissionText.setText(AppResources2.getString2(R.string.item_bill_value_rose));
                holder.commissionMoney.setText("- " + FormatUtils.formatNumberWithDong(order.getCommission()));
            }

            holder.promotionContainer.setVisibility(View.GONE);
            if (isPromoted()) {
                holder.promotionContainer.setVisibility(View.VISIBLE);
                holder.promotionMoney.setText("- " + FormatUtils.formatNumberWithDong(order.getMerchantDiscount()));
                // isPromoted has already checked getPromotion() for null before the code is read
                // here.
                holder.promotionCode.setText(order.getPromotion().getCode());
            }

            holder.paidMoney.setText(FormatUtils.formatNumberWithDong(order.getTotalMerchantFee()));
            if (shouldShowFee()) {
                holder.paidContainer.setVisibility(View.VISIBLE);
                holder.billDetailContainer.setVisibility(View.VISIBLE);
            } else {
                holder.paidContainer.setVisibility(View.GONE);
                holder.billDetailContainer.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Returns 0 when there is no partnership; if the commission value is fractional, the int cast
     * truncates it, so any value below 1 counts as no commission.
     */
    public final int getEateryCommission() {
        return order.getEateryPartnership() != null
                ? (int) order.getEateryPartnership().getCommissionValue()
                : 0;
    }

    /**
     * Returns a string resource id: for losend it is chosen by who pays, receiver or sender, and
     * every other service uses the generic taken-money label.
     */
    public final int getTakenMoneyLabelRes() {
        if (order.getServiceName().equals(OrderService.LOSEND.getValue())) {
            if (order.isPaidByReceiver()) {
                return R.string.item_orderInfo_losend_taken_money_receiver;
            } else {
                return R.string.item_orderInfo_losend_taken_money_sender;
            }
        } else {
            return R.string.item_orderInfo_taken_money;
        }
    }

    /**
     * Needs a promotion that is also marked as promoted by the eatery; any other promotion doesn't
     * count.
     */
    public final boolean isPromoted() {
        return order.getPromotion() != null && order.getPromotion().isPromotedByEatery();
    }

    /**
     * True for every non-lozat service; for lozat, only when an eatery promotion or a positive
     * commission adds lines to the bill. For example, a lozat order with no promotion and a
     * commission of 0 hides the fee rows.
     */
    public final boolean shouldShowFee() {
        return !order.getServiceName().equals(OrderService.LOZAT.getValue()) || isPromoted() || getEateryCommission() > 0;
    }

    public final boolean isAdvanceLosend() {
        return order.getServiceName().equals(OrderService.LOSEND.getValue()) && order.isAdvanceOrder();
    }

    /**
     * Only the citizen card view reacts. The card is forwarded only when the listener, the order
     * and its advance citizen card all exist; otherwise the click is dropped.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.vw_view_citizen_card_screen:
                if(listener != null && this.order != null && this.order.getAdvanceCitizenCard() != null) {
                    listener.onOrderCitizenCardReceived(this.order.getAdvanceCitizenCard());
                }
                break;
            default: break;
        }
    }
}
