/*
 * Retrofit service interface: each method maps to one HTTP call relative to the client's base URL,
 * and the returned Observable carries the parsed BaseResponse wrapper. Request objects marked
 * @Body are serialized as the request payload, and @Path values are substituted into the URL. For
 * example, getBanks with "abc" calls payment/methods/abc/banks, and cancelDepositRequest with 42
 * sends a PUT to deposit-requests/42/cancel. Listing payment methods and banks, creating and
 * reading deposit requests, and starting provider payments are separate endpoints.
 */
package unnamed;

import java.util.List;

import lozi.loship_driver.model.AddCashMoneySuccess;
import lozi.loship_driver.model.account_bank.BankModel;
import lozi.loship_driver.model.charge_money.CreateTransactionPaymentData;
import lozi.loship_driver.model.charge_money.EPayInfoModel;
import lozi.loship_driver.model.charge_money.MomoPaymentRequest;
import lozi.loship_driver.model.charge_money.PaymentModel;
import lozi.loship_driver.model.charge_money.ZaloPayInfoModel;
import lozi.loship_driver.model.payment_fee_method.PaymentFeeMethod;
import lozi.loship_driver.model.response.BaseResponse;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

public interface PaymentApi {
    @GET("payment/listmethod")
    Observable<BaseResponse<List<PaymentFeeMethod>>> getPaymentMethods();

    @POST("deposit-requests")
    Observable<BaseResponse<AddCashMoneySuccess>> createDeposit(@Body CreateTransactionPaymentData data);

    @POST("shippers/me/paid-by-zalo-app")
    Observable<BaseResponse<PaymentModel>> payWithZaloApp(@Body CreateTransactionPaymentData data);

    @POST("shippers/me/paid-by-zalo")
    Observable<BaseResponse<ZaloPayInfoModel>> payWithZalo(@Body CreateTransactionPaymentData data);

    @POST("shippers/me/paid-by-epay")
    Observable<BaseResponse<EPayInfoModel>> payWithEpay(@Body CreateTransactionPaymentData data);

    @POST("shippers/me/paid-by-momo-app")
    Observable<BaseResponse<Boolean>> payWithMomoApp(@Body MomoPaymentRequest momoPaymentRequestData);

    @GET("payment/methods/{paymentMethodName}/banks")
    Observable<BaseResponse<List<BankModel>>> getBanks(@Path("paymentMethodName") String paymentMethodName);

    /**
     * Same path as createDeposit; the two calls differ only in using GET instead of POST.
     */
    @GET("deposit-requests")
    Observable<BaseResponse<AddCashMoneySuccess>> getDepositRequests();

    @PUT("deposit-requests/{id}/cancel")
    Observable<BaseResponse<Object>> cancelDepositRequest(@Path("id") int id);
}
