package unnamed;

/**
 * The earnings screen's presenter.
 */
public interface EarningPresenter extends BaseView {
    /** Loads the driver's statistics from one moment to another, in milliseconds. */
    void loadStatistics(long from, long to);
}
