/*
 * View contract for a screen that displays one order citizen card model.
 */
package unnamed;

import lozi.loship_driver.model.order_citizen_card.OrderCitizenCard;

public interface OrderCitizenCardView extends BaseView3 {
    void showOrderCitizenCard(OrderCitizenCard orderCitizenCard);
}
