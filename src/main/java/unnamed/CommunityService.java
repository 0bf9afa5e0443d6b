/*
 * Retrofit API for single community ratings: reads one by id, and likes or unlikes it, each call
 * returning an Observable of the wrapped response.
 */
package unnamed;

import io.reactivex.Observable;
import lozi.loship_driver.model.community.CommunityRatingModel;
import lozi.loship_driver.model.response.BaseResponse;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * Community ratings: one rating post, and liking or unliking it.
 */
public interface CommunityService {

    /**
     * The id fills {id}; the relative path is resolved against the base URL of the Retrofit
     * instance that creates this service.
     */
    @GET("community-ratings/{id}")
    Observable<BaseResponse<CommunityRatingModel>> getCommunityRating(@Path("id") int id);

    @POST("community-ratings/{id}/like")
    Observable<BaseResponse<Object>> likeCommunity(@Path("id") int id);

    @POST("community-ratings/{id}/unlike")
    Observable<BaseResponse<Object>> unlikeCommunity(@Path("id") int id);
}
