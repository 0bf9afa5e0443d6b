package unnamed;

import java.util.List;

import io.reactivex.Observable;
import lozi.loship_driver.model.ranks.ShipperRankModel;
import lozi.loship_driver.model.response.BaseResponse;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The shippers' ranking by income and bonus points over a span of time.
 */
public interface ShipperRankService {

    /**
     * The ranking between from and to, epoch milliseconds, best first.
     */
    @GET("shippers/ranking")
    Observable<BaseResponse<List<ShipperRankModel>>> getShipperRanks(@Query("from") long from, @Query("to") long to);
}
