package unnamed;

/**
 * The activity that shows an order's detail inside the main screen (MainActivity): it owns the
 * refresh indicator that OrderDetailFragment.reloadOrder toggles.
 */
public interface OrderDetailHost {

    boolean isRefreshing();

    void startRefresh();

    void stopRefresh();
}
