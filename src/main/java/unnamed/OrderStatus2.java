package unnamed;

import lozi.loship_driver.model.OrderModel;

/**
 * What the order action buttons (ActionWrapper) ask their screen to do with the order.
 */
public interface OrderStatus2 {
    void onReceiveTimeout(String orderCode);

    void onAcceptOrder(String orderCode);

    void onRejectOrder(String orderCode);

    void onReportOrder(OrderModel order);

    void onConfirmPurchased(OrderModel order);

    void onPurchaseOrder(OrderModel order);

    void onCompleteDelivery(String orderCode);
}
