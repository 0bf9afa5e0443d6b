package unnamed;

import lozi.loship_driver.R;

/**
 * Card of an advertising (loads) order: delivering reads as the loads wording.
 */
public class AdsOrderRenderer extends DefaultOrderRenderer {

    public AdsOrderRenderer(OrderViewHolder viewHolder) {
        super(viewHolder);
    }

    @Override
    public void showDelivering() {
        show(R.string.order_status_deliverying_loads, R.color.yellow_f5);
    }
}
