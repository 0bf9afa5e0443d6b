package unnamed;

import lozi.loship_driver.R;
import lozi.loship_driver.model.OrderModel;

/**
 * The pick-up and drop-off rows of an advertising (loads) order: the advertiser and the place
 * where the ads go.
 */
public class LoadsOrderBinder extends DefaultOrderBinder {

    public LoadsOrderBinder(OrderModel order, DeliveryOrderViewHolder viewHolder, ShippingCallback listener) {
        super(order, viewHolder, listener);
    }

    @Override
    public int getMerchantLabel() {
        return R.string.item_loads_orderInfo_advertiser_name;
    }
}
