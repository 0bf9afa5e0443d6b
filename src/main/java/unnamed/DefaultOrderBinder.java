package unnamed;

import android.widget.TextView;

import lozi.loship_driver.R;
import lozi.loship_driver.model.OrderModel;
import lozi.loship_driver.model.ShippingAddressModel;

/**
 * The pick-up and drop-off rows of a food or goods order: the merchant and its address with the
 * distance to it, the customer and the delivery address, the income, and the call and map buttons.
 * Calls are offered only once the order is the shipper's (purchasing, delivering) and to the
 * customer for a while after it is done.
 */
public class DefaultOrderBinder implements BaseOrderActions {
    public final OrderModel order;
    public final DeliveryOrderViewHolder viewHolder;
    public final ShippingCallback listener;
    public final ShippingAddressModel merchantAddress;
    public final ShippingAddressModel customerAddress;

    /** The order must have a merchant address (OrderAddressAdapter checks it). */
    public DefaultOrderBinder(OrderModel order, DeliveryOrderViewHolder viewHolder, ShippingCallback listener) {
        this.order = order;
        this.viewHolder = viewHolder;
        this.listener = listener;
        this.merchantAddress = order.getMerchantShippingAddress();
        this.customerAddress = order.getCustomerShippingAddress();
        if (customerAddress != null) {
            BaseOrderActions.OrderItemHelper.bindCallButtons(this, customerAddress, merchantAddress, viewHolder, listener);
        }
        BaseOrderActions.OrderItemHelper.bindNavigationButton(this, listener, order, viewHolder);
        BaseOrderActions.OrderItemHelper.hideNavigationButton(this, viewHolder);
    }

    public int getMerchantLabel() {
        return R.string.item_orderInfo_merchant_name;
    }

    public int getCustomerLabel() {
        return R.string.item_orderInfo_customer_name;
    }

    /** Both addresses, the names and the income. */
    public void bindInfo() {
        setText(viewHolder.eateryNameView, Resources.getString(getMerchantLabel()) + " " + merchantAddress.getName());
        if (viewHolder.addressView != null) {
            viewHolder.addressView.setText(BaseOrderActions.OrderItemHelper.buildAddressWithDistance(this,
                    String.valueOf(merchantAddress.getAddress()), order.getDistanceFromShipperToSource()));
        }
        if (customerAddress != null) {
            setText(viewHolder.customerNameView, Resources.getString(getCustomerLabel()) + " " + customerAddress.getName());
            if (viewHolder.deliveryAddressView != null) {
                viewHolder.deliveryAddressView.setText(BaseOrderActions.OrderItemHelper.buildAddressWithTips(this,
                        String.valueOf(customerAddress.getAddress()), order));
            }
        }
        BaseOrderActions.OrderItemHelper.showIncome(this, viewHolder, order);
    }

    public static void setText(TextView view, CharSequence text) {
        if (view != null) {
            view.setText(text);
        }
    }

    @Override
    public void refreshOrder() {
        UiExtensionsKt.showWithCondition(viewHolder.navigationView, order.isExistNavigation());
    }

    @Override
    public void showAssigning() {
        bindInfo();
        BaseOrderActions.OrderItemHelper.hideCallButtons(this, viewHolder);
        refreshOrder();
    }

    @Override
    public void showOrdered() {
        showAssigning();
    }

    @Override
    public void showPurchasing() {
        bindInfo();
        BaseOrderActions.OrderItemHelper.resetActions(this, viewHolder, order);
    }

    @Override
    public void showDelivering() {
        bindInfo();
        BaseOrderActions.OrderItemHelper.resetActions(this, viewHolder, order);
    }

    @Override
    public void showDone() {
        bindInfo();
        refreshOrder();
        BaseOrderActions.OrderItemHelper.showCallCustomerIfRecent(this, order.getDoneAt(), viewHolder);
    }

    @Override
    public void showCancel() {
        bindInfo();
        BaseOrderActions.OrderItemHelper.hideIncome(this, viewHolder);
        BaseOrderActions.OrderItemHelper.hideCallButtons(this, viewHolder);
    }

    @Override
    public void showReturn() {
        showCancel();
    }
}
