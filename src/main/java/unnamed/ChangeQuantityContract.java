package unnamed;

import lozi.loship_driver.model.LineModel;
import lozi.loship_driver.model.OrderModel;

/**
 * Contract of OrderLineQuantityDialog; its view is OrderLineView.
 */
public interface ChangeQuantityContract {

    interface Presenter extends BaseView {

        void bind(LineModel lineModel, OrderModel order);

        void changeQuantity(int quantity);
    }
}
