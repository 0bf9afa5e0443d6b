package unnamed;

import lozi.loship_driver.model.stastics.StatisticsModel;

/**
 * View callbacks for loading statistics: delivering the loaded model or reporting a failure.
 */
public interface StatisticsView extends BaseView3 {
    void onStatisticsLoaded(StatisticsModel statisticsModel);
    void onLoadFailed();
}
