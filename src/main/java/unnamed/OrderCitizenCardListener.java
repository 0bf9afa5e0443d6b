/*
 * Callback through which a received OrderCitizenCard is handed to its consumer.
 */
package unnamed;

import lozi.loship_driver.model.order_citizen_card.OrderCitizenCard;

public interface OrderCitizenCardListener {
    void onOrderCitizenCardReceived(OrderCitizenCard orderCitizenCard);
}
