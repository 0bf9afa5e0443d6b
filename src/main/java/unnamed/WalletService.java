package unnamed;

import java.util.List;

import io.reactivex.Observable;
import lozi.loship_driver.model.WalletModel;
import lozi.loship_driver.model.WithdrawModel;
import lozi.loship_driver.model.response.BaseResponse;
import lozi.loship_driver.model.withdraw.WithDrawBodyRequest;
import lozi.loship_driver.model.withdraw.WithdrawFeeRes;
import lozi.loship_driver.model.withdraw.WithdrawMethod;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * The shipper's wallet: balance and withdrawals.
 */
public interface WalletService {

    @GET("shippers/me/wallet")
    Observable<BaseResponse<WalletModel>> getWallet();

    /**
     * The shipper's current withdraw request.
     */
    @GET("shippers/me/withdraw")
    Observable<BaseResponse<WithdrawModel>> getWithdraw();

    @GET("payment/withdraw-methods")
    Observable<BaseResponse<List<WithdrawMethod>>> getWithdrawMethods();

    @GET("payment/withdraw-methods/{method}/fee")
    Observable<BaseResponse<WithdrawFeeRes>> getWithdrawFee(@Path("method") String method);

    @POST("shippers/me/withdraw")
    Observable<BaseResponse<WithdrawModel>> requestWithdraw(@Body WithDrawBodyRequest request);
}
