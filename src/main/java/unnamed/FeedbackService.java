package unnamed;

import java.util.List;

import io.reactivex.Observable;
import lozi.loship_driver.model.FeedbackModel;
import lozi.loship_driver.model.FeedbackSummaryModel;
import lozi.loship_driver.model.response.BaseResponse;
import retrofit2.http.GET;
import retrofit2.http.Url;

/**
 * The ratings customers and merchants gave the signed-in shipper. The history's first page is one
 * of the addresses BlackHoleService keeps out of the code; later pages come from the response's
 * pagination.
 */
public interface FeedbackService {

    @GET
    Observable<BaseResponse<List<FeedbackModel>>> getFeedbacks(@Url String url);

    /**
     * How many good, neutral and bad ratings the shipper has.
     */
    @GET("shippers/me/ratings/summary")
    Observable<BaseResponse<FeedbackSummaryModel>> getFeedbackSummary();
}
