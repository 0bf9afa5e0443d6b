package unnamed;

/**
 * Presenter of the ranking screen.
 */
public interface ShipperRankPresenter extends Presenter {
    /**
     * Shows today's ranking.
     */
    void start();

    /**
     * Loads the ranking between two times, epoch milliseconds.
     */
    void loadShipperRanks(long from, long to);
}
