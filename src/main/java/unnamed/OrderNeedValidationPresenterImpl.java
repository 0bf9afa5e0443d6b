package unnamed;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Consumer;
import lozi.loship_driver.model.OrderModel;
import lozi.loship_driver.model.response.BaseResponse;

/**
 * Loads the orders that must be validated (reported) before a withdraw transaction goes through.
 */
public final class OrderNeedValidationPresenterImpl extends BasePresenter<OrderNeedValidationView> implements OrderNeedValidationPresenter {
    /** The list for one transaction, relative to the API base; the tree names no path for it. */
    public static final String TRANSACTION_FRAUD_ORDERS = "shippers/me/transactions/%d/fraud-orders";

    public OrderNeedValidationPresenterImpl(OrderNeedValidationView view) {
        super(view);
    }

    @Override
    public void fetchOrders(int transId) {
        OrderService2 service = ApiClient.createService(OrderService2.class);
        subscribeApi(service.getOrderList(String.format(java.util.Locale.US, TRANSACTION_FRAUD_ORDERS, transId)), new Consumer<BaseResponse<List<OrderModel>>>() {
            @Override
            public void accept(BaseResponse<List<OrderModel>> response) {
                if (view == null) {
                    return;
                }
                view.hideRefreshing();
                view.showOrders(response.getData() != null ? response.getData() : new ArrayList<OrderModel>());
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                if (view != null) {
                    view.hideRefreshing();
                }
            }
        });
    }
}
