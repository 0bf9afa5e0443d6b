/*
 * Declares the Retrofit calls for settling a fine: one GET that lists the payment methods offered
 * for fines, and POSTs under shippers/me/fine, one for each way of paying. Each POST sends its
 * request object as the body. Every call returns an Observable of BaseResponse, so no request goes
 * out until it is subscribed, and the caller unwraps the payload itself.
 */
package unnamed;

import java.util.List;

import io.reactivex.Observable;
import lozi.loship_driver.model.FineRequest;
import lozi.loship_driver.model.charge_money.CreateTransactionPaymentData;
import lozi.loship_driver.model.charge_money.EPayInfoModel;
import lozi.loship_driver.model.charge_money.MomoPaymentRequest;
import lozi.loship_driver.model.charge_money.PaymentModel;
import lozi.loship_driver.model.charge_money.ZaloPayInfoModel;
import lozi.loship_driver.model.fine.ShipperWalletBodyCreateTransaction;
import lozi.loship_driver.model.payment_fee_method.PaymentFeeMethod;
import lozi.loship_driver.model.response.BaseResponse;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * Paying a fine, by the same methods as a deposit (PaymentApi) under shippers/me/fine.
 */
public interface FineService {

    /**
     * Takes no body; the list of methods arrives as the response's payload.
     */
    @GET("payment/listmethod/fine")
    Observable<BaseResponse<List<PaymentFeeMethod>>> getPaymentFeeMethods();

    /**
     * Cash at the office.
     */
    @POST("shippers/me/fine/deposit-requests")
    Observable<BaseResponse<FineRequest>> createTransaction(@Body CreateTransactionPaymentData data);

    /**
     * Takes the same request type as the Zalo and EPay calls below, but answers with a
     * PaymentModel rather than a provider info model.
     */
    @POST("shippers/me/fine/paid-by-zalo-app")
    Observable<BaseResponse<PaymentModel>> createPayment(@Body CreateTransactionPaymentData data);

    @POST("shippers/me/fine/paid-by-zalo")
    Observable<BaseResponse<ZaloPayInfoModel>> createAppTransactionZaloPay(@Body CreateTransactionPaymentData data);

    @POST("shippers/me/fine/paid-by-epay")
    Observable<BaseResponse<EPayInfoModel>> createAppTransactionEPay(@Body CreateTransactionPaymentData data);

    /**
     * Unlike the other paid-by calls, it takes a MomoPaymentRequest and answers with only a
     * Boolean payload.
     */
    @POST("shippers/me/fine/paid-by-momo-app")
    Observable<BaseResponse<Boolean>> createMomoPayment(@Body MomoPaymentRequest request);

    /**
     * Takes its own body type and leaves the payload untyped, as Object.
     */
    @POST("shippers/me/fine/paid-by-shipper-wallet")
    Observable<BaseResponse<Object>> createWalletTransaction(@Body ShipperWalletBodyCreateTransaction body);
}
