/*
 * Binds an order row through the parent binder, then hides six of its views: shipper note,
 * delivery time, promotion, assign time, pay-later icon and auto-accept icon.
 */
package unnamed;

import android.view.View;

import lozi.loship_driver.model.OrderModel;

public class HiddenFieldsOrderBinder extends OrderInfoAdapterItem {
    public HiddenFieldsOrderBinder(OrderModel order) {
        super(order);
    }

    @Override
    public void onBindViewHolder(OrderViewHolder holder) {
        // The parent binds first, so these GONE settings override any visibility it set.
        super.onBindViewHolder(holder);
        holder.shipperNote.setVisibility(View.GONE);
        holder.deliveryTime.setVisibility(View.GONE);
        holder.promotion.setVisibility(View.GONE);
        holder.assignAt.setVisibility(View.GONE);
        holder.payLaterIcon.setVisibility(View.GONE);
        holder.autoAcceptIcon.setVisibility(View.GONE);
    }
}
