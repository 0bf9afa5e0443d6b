package unnamed;

import lozi.loship_driver.R;
import lozi.loship_driver.model.OrderModel;

/**
 * The pick-up and drop-off rows of a bike ride (loxe): the passenger is picked up at the first
 * address and dropped at the second.
 */
public class LoxeOrderBinder extends DefaultOrderBinder {

    public LoxeOrderBinder(OrderModel order, DeliveryOrderViewHolder viewHolder, ShippingCallback listener) {
        super(order, viewHolder, listener);
    }

    @Override
    public int getMerchantLabel() {
        return R.string.item_loxe_orderInfo_pickup;
    }

    @Override
    public int getCustomerLabel() {
        return R.string.item_loxe_orderInfo_dropoff;
    }
}
