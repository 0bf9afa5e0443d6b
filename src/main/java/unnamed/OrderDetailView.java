/*
 * Display contract for an order detail screen. It renders and updates a whole order and its items,
 * and shows the eatery, citizen card, shipping address, status and message sections. It also
 * covers a confirm dialog, the title, toasts, and plain, error, warning and info messages.
 */
package unnamed;

import lozi.loship_driver.model.OrderModel;
import lozi.loship_driver.model.ShippingAddressModel;
import lozi.loship_driver.model.order_citizen_card.OrderCitizenCard;
import lozi.loship_driver.viewmodel.EateryViewModel;

public interface OrderDetailView {
    public void showOrderDetails(OrderModel order);
    public void showEatery(EateryViewModel eatery);
    public void showCitizenCard(OrderCitizenCard citizenCard);
    public void showShippingAddress(ShippingAddressModel shippingAddressModel);
    public void showOrderStatus(String title, OrderModel order);
    public void showOrderMessage(OrderModel order, String loyaltyEventCode);
    public void showConfirmDialog(String title, String message, boolean isCancel);
    public void showTitle(String string);
    public void showToast(String message);
    public void showOrder(OrderModel orderModel);

    void updateOrder(OrderModel order);

    void showOrderItems(OrderModel order);

    void showMessage(String message);

    void showError(String message);

    void showWarning(String message);

    void showInfo(String msg);
}
