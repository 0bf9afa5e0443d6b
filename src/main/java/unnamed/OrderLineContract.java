package unnamed;

import lozi.loship_driver.model.LineModel;
import lozi.loship_driver.model.OrderModel;

/**
 * Presenter of ChangeOrderLineFragment: replaces one line of an order (name, quantity, price).
 */
public interface OrderLineContract extends BaseView {

    void bindOrderLine(LineModel lineModel, OrderModel orderModel);

    void changeOrderLine(String name, int quantity, double price);
}
