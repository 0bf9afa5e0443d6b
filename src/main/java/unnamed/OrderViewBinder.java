/*
 * Fills one delivery-order row's views from an OrderModel, choosing which parts to show for each
 * order state. The constructor caches the order's two addresses, then wires call and navigation
 * buttons once. Each show* state method combines the same few bind steps in its own order. Most
 * steps hand off to BaseOrderActions.OrderItemHelper with this binder, while bindInfoViews writes
 * the shop, customer, address and owner-link views itself. The view holder, order and listener are
 * fixed for the binder's life.
 */
package unnamed;

import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import lozi.loship_driver.R;
import lozi.loship_driver.model.OrderModel;
import lozi.loship_driver.model.ShippingAddressModel;

public final class OrderViewBinder implements BaseOrderActions {
	public final String eateryAddress;
	public final ShippingAddressModel customerAddress;
	public final ShippingAddressModel merchantAddress;
	public final DeliveryOrderViewHolder viewHolder;
	public final OrderModel order;
	public final ShippingCallback listener;
	
	/**
	 * The fields are assigned before any bind call, because the helpers receive this binder and
	 * may read them. Then call buttons, the navigation button and the header are bound in that
	 * order.
	 */
	public OrderViewBinder(OrderModel order, DeliveryOrderViewHolder viewHolder, ShippingCallback listener) {
        this.order = order;
        this.viewHolder = viewHolder;
        this.listener = listener;
        merchantAddress = order.getMerchantShippingAddress();
        eateryAddress = merchantAddress.getAddress();
        customerAddress = order.getCustomerShippingAddress();
        ShippingAddressModel customerShippingAddress = order.getCustomerShippingAddress();
        ShippingAddressModel merchantShippingAddress = order.getMerchantShippingAddress();
        bindAddresses(customerShippingAddress, merchantShippingAddress, viewHolder, listener);
        initListeners(listener, order, viewHolder);
        bindHeader(viewHolder);
    }

	/**
	 * Delivering and purchasing bind the same three steps: income info, shared info views, then
	 * action buttons for the order.
	 */
	@Override
	public void showDelivering() {
		bindOrderInfo(viewHolder, order);
		bindInfoViews(viewHolder);
		bindActionButtons(viewHolder, order);
	}
	
	@Override
	public void showDone() {
		bindOrderInfo(viewHolder, order);
		bindInfoViews(viewHolder);
        String doneAt = order.getDoneAt();
		bindDoneAt(doneAt, viewHolder);
	}
	
	@Override
	public void showOrdered() {
		bindInfoViews(viewHolder);
		bindOrderInfo(viewHolder, order);
	}
	
	@Override
	public void showPurchasing() {
		bindOrderInfo(viewHolder, order);
		bindInfoViews(viewHolder);
		bindActionButtons(viewHolder, order);
	}
	
	@Override
	public void showAssigning() {
		bindInfoViews(viewHolder);
		bindOrderInfo(viewHolder, order);
		setupFooter(viewHolder);
	}
	
	@Override
	public void refreshOrder() {
		TextView navigationView = viewHolder.navigationView;
        UiExtensionsKt.showWithCondition(navigationView, order.isExistNavigation());
        TextView navigationLozatView = viewHolder.navigationLozatView;
        UiExtensionsKt.hide(navigationLozatView);
	}
	
	@Override
	public void showReturn() {
		bindCheckedIn(viewHolder);
		setupFooter(viewHolder);
		bindInfoViews(viewHolder);
	}
	
	@Override
	public void showCancel() {
		bindCheckedIn(viewHolder);
		setupFooter(viewHolder);
		bindInfoViews(viewHolder);
	}
	
	public final ShippingCallback getListener() {
		return listener;
	}
	
	public final OrderModel getOrder() {
		return order;
	}
	
	/**
	 * These bind steps forward to BaseOrderActions.OrderItemHelper, always passing this binder
	 * first so the helper can read its fields.
	 */
	public void bindAddresses(ShippingAddressModel customerAddress, ShippingAddressModel merchantAddress, DeliveryOrderViewHolder viewHolder, ShippingCallback listener) {
        BaseOrderActions.OrderItemHelper.bindCallButtons(this, customerAddress, merchantAddress, viewHolder, listener);
	}
	
	public void initListeners(ShippingCallback listener, OrderModel order, DeliveryOrderViewHolder viewHolder) {
        BaseOrderActions.OrderItemHelper.bindNavigationButton(this, listener, order, viewHolder);
	}
	
	public void setupFooter(DeliveryOrderViewHolder viewHolder) {
        BaseOrderActions.OrderItemHelper.hideCallButtons(this, viewHolder);
	}
	
	public void bindDoneAt(String doneAt, DeliveryOrderViewHolder viewHolder) {
        BaseOrderActions.OrderItemHelper.showCallCustomerIfRecent(this, doneAt, viewHolder);
	}
	
	public void bindCheckedIn(DeliveryOrderViewHolder viewHolder) {
        BaseOrderActions.OrderItemHelper.hideIncome(this, viewHolder);
	}
	
	public void bindHeader(DeliveryOrderViewHolder viewHolder) {
        BaseOrderActions.OrderItemHelper.hideNavigationButton(this, viewHolder);
	}
	
	public SpannableStringBuilder buildAddressText(String address, Float distance) {
        return BaseOrderActions.OrderItemHelper.buildAddressWithDistance(this, address, distance);
	}
	
	public SpannableStringBuilder buildCustomerAddressText(String address, OrderModel order) {
        return BaseOrderActions.OrderItemHelper.buildAddressWithTips(this, address, order);
	}
	
	public void bindActionButtons(DeliveryOrderViewHolder viewHolder, OrderModel order) {
        BaseOrderActions.OrderItemHelper.resetActions(this, viewHolder, order);
	}
	
	/**
	 * Writes every text that is the same across states, and resets visibility so a reused row
	 * shows no leftovers. Each name line is a string resource, a space, then the name. For
	 * example, label "Shop:" and name "Pho 24" give "Shop: Pho 24".
	 */
	public final void bindInfoViews(DeliveryOrderViewHolder viewHolder) {
		// update eatery name
		StringBuilder shopNameBuilder = new StringBuilder();
		shopNameBuilder.append(AppResources2.getString2(R.string.item_losend_orderInfo_shop_name));
		shopNameBuilder.append(" ");
        ShippingAddressModel merchantAddress = this.merchantAddress;
        shopNameBuilder.append(merchantAddress.getName());
        TextView eateryNameView = viewHolder.eateryNameView;
        eateryNameView.setText(shopNameBuilder);
        // update eatery address
        TextView addressView = viewHolder.addressView;
        String eateryAddress = this.eateryAddress;
        // The shipper-to-source distance is boxed into a Float for buildAddressText.
        addressView.setText(buildAddressText(
				eateryAddress, Float.valueOf(order.getDistanceFromShipperToSource()))
        );
        // update customer address
        TextView deliveryAddressView = viewHolder.deliveryAddressView;
        ShippingAddressModel customerAddress = this.customerAddress;
        String address = customerAddress.getAddress();
        // The customer address text is built from the order as well as the address, not from the
        // distance.
        deliveryAddressView.setText(buildCustomerAddressText(address, order));
		// update customer name
		StringBuilder customerNameBuilder = new StringBuilder();
		customerNameBuilder.append(
				AppResources2.getString2(R.string.item_losend_orderInfo_customer_name));
		customerNameBuilder.append(" ");
        ShippingAddressModel customerShippingAddress = this.customerAddress;
        customerNameBuilder.append(customerShippingAddress.getName());
        TextView customerNameView = viewHolder.customerNameView;
        customerNameView.setText(customerNameBuilder);
        // update call button labels and hide navigation
        viewHolder.callCustomerView.setText(R.string.item_losend_checkIn_callCustomer);
        viewHolder.callShopTextView.setText(R.string.item_losend_checkIn_callMerchant);
        TextView navigationView = viewHolder.navigationView;
		// Navigation is hidden here on every bind, so only a later refreshOrder can show it again.
		navigationView.setVisibility(View.GONE);

		// show a link to call the order owner when the recipient changed
		if (order.isRecipientChanged()) {
			TextView callOwnerOrderView = viewHolder.callOwnerOrderView;
            UiExtensionsKt.show(callOwnerOrderView);
            SpannableStringBuilder builder = new SpannableStringBuilder();
            builder.append(AppResources2.getString2(R.string.item_checkIn_callOwnerOrder));

            SpannableFormatter formatter = SpannableFormatter.of(builder);
            // The owner's phone number fills the "%s" in the resource text. That span gets the
            // link style, the blue colour and a click handler.
            formatter.format("%s", order.getOwnedBy().getPhoneNumber());
            formatter.setStyle(TextStyles.linkStyle);
            formatter.setColor(AppResources2.getColor3(R.color.blue_4a));
            formatter.setClickListener(new OnViewActionListener() {
                @Override
                public final void onViewAction(View view, String content) {
                    // The phone number is read again from the order at click time and passed to
                    // the listener's onNameChanged.
                    OrderViewBinder.this.getListener().onNameChanged(OrderViewBinder.this.getOrder().getOwnedBy().getPhoneNumber());
                }
            });
            // apply() must run before the builder is set on the view, so the styled spans are
            // already in the text.
            formatter.apply();
            TextView callOwnerOrderView2 = viewHolder.callOwnerOrderView;
            callOwnerOrderView2.setText(builder);
            TextView callOwnerOrderView3 = viewHolder.callOwnerOrderView;
            // LinkMovementMethod is what lets clickable spans in a TextView receive taps; without
            // it the link would not respond.
            callOwnerOrderView3.setMovementMethod(LinkMovementMethod.getInstance());

		} else {
			TextView callOwnerOrderView = viewHolder.callOwnerOrderView;
            UiExtensionsKt.hide(callOwnerOrderView);
		}
		// The separators, destination, customer and both distance views are forced visible on
		// every bind, undoing any hide from an earlier state.
		View line0View = viewHolder.line0View;
        UiExtensionsKt.show(line0View);
		View line1View = viewHolder.line1View;
        UiExtensionsKt.show(line1View);
        View line2View = viewHolder.line2View;
        UiExtensionsKt.show(line2View);
        View destinationAddressView = viewHolder.destinationAddressView;
        UiExtensionsKt.show(destinationAddressView);
        View customerView = viewHolder.customerView;
        UiExtensionsKt.show(customerView);
        TextView distanceView = viewHolder.distanceView;
        UiExtensionsKt.show(distanceView);
        TextView guideLineDistanceView = viewHolder.guideLineDistanceView;
        UiExtensionsKt.show(guideLineDistanceView);
	}
	
	public void bindOrderInfo(DeliveryOrderViewHolder viewHolder, OrderModel order) {
        BaseOrderActions.OrderItemHelper.showIncome(this, viewHolder, order);
	}
}
