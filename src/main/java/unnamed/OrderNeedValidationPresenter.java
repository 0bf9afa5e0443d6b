package unnamed;

/**
 * Presenter of the orders a withdraw transaction waits on.
 */
public interface OrderNeedValidationPresenter extends Presenter {
    void fetchOrders(int transId);
}
