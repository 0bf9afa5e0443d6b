package unnamed;

/**
 * Presenter of the orders needing a fraud report.
 */
public interface OrderNeedReportFraudPresenter extends Presenter {
    void loadOrders();
}
