package unnamed;

import java.util.List;

import io.reactivex.Observable;
import lozi.loship_driver.model.community.CommunityRatingModel;
import lozi.loship_driver.model.response.BaseResponse;
import retrofit2.http.GET;
import retrofit2.http.Url;

/**
 * The community's best driver ratings, page by page. The first page's address is one of the
 * values BlackHoleService keeps out of the code; later pages come from the response's pagination.
 */
public interface CommunityRatingListService {

    @GET
    Observable<BaseResponse<List<CommunityRatingModel>>> getBestRatings(@Url String url);
}
