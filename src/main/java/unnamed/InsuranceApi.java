/*
 * Declares Retrofit endpoints for the current shipper's policies, payments and return-order
 * reports. Each method maps to a GET or POST on a path relative to the Retrofit base URL. Each
 * returns an Observable that emits the server's BaseResponse wrapper around the parsed payload.
 * Two nested interfaces group the endpoints for two separate policy kinds. Retrofit builds each
 * interface on its own, so a client made from the outer interface does not expose the nested
 * methods.
 */
package unnamed;

import java.util.List;

import lozi.loship_driver.model.AddCashMoneySuccess;
import lozi.loship_driver.model.ContractSampleResponse;
import lozi.loship_driver.model.ShipperWalletBodyCreateTransaction;
import lozi.loship_driver.model.account_bank.BankModel;
import lozi.loship_driver.model.charge_money.CreateTransactionPaymentData;
import lozi.loship_driver.model.charge_money.EPayInfoModel;
import lozi.loship_driver.model.charge_money.MomoPaymentRequest;
import lozi.loship_driver.model.charge_money.PaymentModel;
import lozi.loship_driver.model.charge_money.ZaloPayInfoModel;
import lozi.loship_driver.model.insurances.ExtendDateInsuranceModel;
import lozi.loship_driver.model.insurances.InsuranceDetail;
import lozi.loship_driver.model.insurances.InsuranceModel;
import lozi.loship_driver.model.insurances.InsurancePackages;
import lozi.loship_driver.model.insurances.RemainRequestReturnOrder;
import lozi.loship_driver.model.insurances.RequestReturnOrder;
import lozi.loship_driver.model.insurances.ResponseReturnOrder;
import lozi.loship_driver.model.payment_fee_method.PaymentFeeMethod;
import lozi.loship_driver.model.response.BaseResponse;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface InsuranceApi {

    /**
     * Reads the current shipper's policies, along with the payment methods, extend-date data,
     * packages and sample contract for this policy kind; none of these calls take arguments.
     */
    interface PolicyApi {
        @GET("shippers/me/policies")
        Observable<BaseResponse<List<InsuranceModel>>> getPolicies();

        @GET("payment/listmethod/policy")
        Observable<BaseResponse<List<PaymentFeeMethod>>> getPaymentMethods();

        @GET("shippers/me/policy/extend-date")
        Observable<BaseResponse<ExtendDateInsuranceModel>> getExtendDate();

        @GET(value = "shippers/me/policy/packages")
        Observable<BaseResponse<List<InsurancePackages>>> getConfig();

        @GET(value = "shippers/me/policy/sample-contract")
        Observable<BaseResponse<ContractSampleResponse>> getSampleContract();
    }

    /**
     * Same shape as PolicyApi but on separate paths; getContract fills the {id} segment from
     * policyId.
     */
    static interface VbiMotorPolicyApi {
        @GET(value = "payment/listmethod/vbi-motor-policy")
        Observable<BaseResponse<List<PaymentFeeMethod>>> getPaymentMethods();

        @GET(value = "shippers/me/vbi-motor-policy/packages")
        Observable<BaseResponse<List<InsurancePackages>>> getPackages();

        @GET(value = "shippers/me/vbi-motor-policy/contract/{id}")
        Observable<BaseResponse<InsuranceDetail>> getContract(@Path(value = "id") int policyId);

        @GET("shippers/me/vbi-motor-policies")
        Observable<BaseResponse<List<InsuranceModel>>> getPolicies();
    }

    /**
     * Retrofit's configured converter serializes the request model into the POST body. The same
     * model type is also sent to the three endpoints that follow.
     */
    @POST(value = "shippers/me/policy/paid-by-epay")
    Observable<BaseResponse<EPayInfoModel>> paidByEpay(@Body CreateTransactionPaymentData model);

    @POST(value = "deposit-requests")
    Observable<BaseResponse<AddCashMoneySuccess>> createDepositRequest(@Body CreateTransactionPaymentData model);


    /**
     * This method and the next one post the same body to the same path; they differ only in the
     * type the response payload is parsed into.
     */
    @POST("shippers/me/policy/paid-by-zalo-app")
    Observable<BaseResponse<PaymentModel>> paidByZaloApp(@Body CreateTransactionPaymentData model);

    @POST("shippers/me/policy/paid-by-zalo-app")
    Observable<BaseResponse<ZaloPayInfoModel>> getZaloPayInfo(@Body CreateTransactionPaymentData model);

    @POST(value = "shippers/me/policy/paid-by-momo-app")
    Observable<BaseResponse<Boolean>> paidByMomo(@Body MomoPaymentRequest model);

    /**
     * The method name is placed into the path segment and URL-encoded by Retrofit.
     */
    @GET("payment/methods/{paymentMethodName}/banks")
    Observable<BaseResponse<List<BankModel>>> getBanksByPaymentMethod(@Path("paymentMethodName") String paymentMethodName);

    @GET(value = "shippers/me/policy-center/status")
    Observable<BaseResponse<List<InsuranceModel>>> getPolicyCenterStatus();


    /**
     * Sends the order id in the path and the report details as the request body.
     */
    @POST(value = "orders/{orderId}/report-with-policy")
    Observable<BaseResponse<ResponseReturnOrder>> reportReturnOrderWithPolicy(
            @Path("orderId") int orderId,
            @Body RequestReturnOrder model);

    @GET(value = "shippers/me/request-return-orders/remain")
    Observable<BaseResponse<RemainRequestReturnOrder>> getRemainReturnOrders();

    @GET(value = "shippers/me/policy/status")
    Observable<BaseResponse<InsuranceModel>> getPolicyStatus();

    @POST(value = "shippers/me/policy/paid-by-shipper-wallet")
    Observable<BaseResponse<InsuranceModel>> paidByShipperWallet(@Body ShipperWalletBodyCreateTransaction model);

    /**
     * Fetches one contract by id for the plain policy kind; the nested VbiMotorPolicyApi has its
     * own contract path.
     */
    @GET(value = "shippers/me/policy/contract/{id}")
    Observable<BaseResponse<InsuranceDetail>> getPolicyContract(@Path(value = "id") int policyId);
}
