package unnamed;

import lozi.loship_driver.model.response.BaseResponse;
import lozi.loship_driver.model.stastics.StatisticsModel;

public interface StatisticsApi {
    /**
     * Statistics for the current shipper over the range passed as from and to.
     */
    @qo2("shippers/me/statistics")
    a90<BaseResponse<StatisticsModel>> getStatistics(@ep2("from") Long timeFrom, @ep2("to") Long timeTo);
}
