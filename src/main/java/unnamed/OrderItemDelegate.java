package unnamed;

import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;
import lozi.loship_driver.model.OrderModel;

/**
 * An order row of the stand-by list: the Orders tab's row, with receiving, rejecting and confirming
 * sent to the stand-by screen (OrderView) and the swipe buttons reset whenever the screen asks.
 */
public class OrderItemDelegate extends OrderItem {
    public final OrderView view;

    public OrderItemDelegate(OrderModel order, OrderView view, BehaviorSubject<Boolean> resetSubject,
                             OrderDetailView listener) {
        super(order, listener, PublishSubject.<Boolean>create(), null, null, false);
        this.view = view;
        resetSubject.subscribe(refreshSubject);
    }

    @Override
    public void onAcceptOrder(String orderCode) {
        view.showToast2(orderCode);
    }

    @Override
    public void onRejectOrder(String orderCode) {
        view.showAlertBox2(orderCode);
    }

    @Override
    public void onConfirmPurchased(OrderModel order) {
        if ("losend".equals(order.getServiceName())) {
            listener.showOrderDetails(order);
        } else {
            view.onCompleteOrder(order);
        }
    }

    @Override
    public void onPurchaseOrder(OrderModel order) {
        view.onCompleteOrder(order);
    }
}
