package unnamed;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Consumer;
import lozi.loship_driver.model.OrderModel;
import lozi.loship_driver.model.response.BaseResponse;

/**
 * Loads the shipper's done orders that still need a fraud report and shows them under the
 * reporting guide.
 */
public final class OrderNeedReportFraudPresenterImpl extends BasePresenter<OrderNeedReportFraudView> implements OrderNeedReportFraudPresenter {
    /** The list, relative to the API base; the tree names no path for it. */
    public static final String NEED_REPORT_ORDERS = "shippers/me/orders/need-report";

    public OrderNeedReportFraudPresenterImpl(OrderNeedReportFraudView view) {
        super(view);
    }

    @Override
    public void loadOrders() {
        OrderService2 service = ApiClient.createService(OrderService2.class);
        subscribeApi(service.getOrderList(NEED_REPORT_ORDERS), new Consumer<BaseResponse<List<OrderModel>>>() {
            @Override
            public void accept(BaseResponse<List<OrderModel>> response) {
                if (view == null) {
                    return;
                }
                view.hideRefreshing();
                List<OrderModel> orders = response.getData() != null ? response.getData() : new ArrayList<OrderModel>();
                view.showEmptyPlaceholder();
                view.showOrdersWithHeader(orders);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                if (view != null) {
                    view.hideRefreshing();
                    view.showEmptyPlaceholder();
                }
            }
        });
    }
}
