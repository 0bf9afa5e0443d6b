package unnamed;

/**
 * Callbacks a payment screen receives, on top of BaseListener's.
 */
public interface PaymentScreen extends BaseListener {
    void onItemStatusChanged(int id, int status);
    void closeScreen();
    void onDataLoaded();
    void onLoadFailed();
}
