/*
 * Retrofit endpoint that sends a GET to the full URL passed as chain_id and emits the wrapped
 * transaction list.
 */
package unnamed;

import java.util.List;

import lozi.loship_driver.model.TransactionModel;
import lozi.loship_driver.model.response.BaseResponse;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Url;

public interface TransactionApi {
    @GET
    Observable<BaseResponse<List<TransactionModel>>> fetchTransactions(@Url String chain_id);
}
