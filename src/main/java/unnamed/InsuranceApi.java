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

public interface InsuranceApi {

    /**
     * Calls on the shippers/me/policy paths; the nested interface below has matching calls on
     * separate motor-policy paths.
     */
    interface PolicyApi {
        @qo2("shippers/me/policies")
        RxSingle<BaseResponse<List<InsuranceModel>>> getPolicies();

        @qo2("payment/listmethod/policy")
        RxSingle<BaseResponse<List<PaymentFeeMethod>>> getPaymentMethods();

        @qo2("shippers/me/policy/extend-date")
        RxSingle<BaseResponse<ExtendDateInsuranceModel>> getExtendDate();

        @qo2(value = "shippers/me/policy/packages")
        RxSingle<BaseResponse<List<InsurancePackages>>> getConfig();

        @qo2(value = "shippers/me/policy/sample-contract")
        RxSingle<BaseResponse<ContractSampleResponse>> getSampleContract();
    }

    static interface VbiMotorPolicyApi {
        @qo2(value = "payment/listmethod/vbi-motor-policy")
        RxSingle<BaseResponse<List<PaymentFeeMethod>>> getPaymentMethods();

        @qo2(value = "shippers/me/vbi-motor-policy/packages")
        RxSingle<BaseResponse<List<InsurancePackages>>> getPackages();

        /**
         * policyId fills the {id} segment of the path.
         */
        @qo2(value = "shippers/me/vbi-motor-policy/contract/{id}")
        RxSingle<BaseResponse<InsuranceDetail>> getContract(@dp2(value = "id") int policyId);

        @qo2("shippers/me/vbi-motor-policies")
        RxSingle<BaseResponse<List<InsuranceModel>>> getPolicies();
    }

    @zo2(value = "shippers/me/policy/paid-by-epay")
    RxSingle<BaseResponse<EPayInfoModel>> paidByEpay(@lo2 CreateTransactionPaymentData model);

    /**
     * Unlike the others here this goes to deposit-requests, outside the policy paths, with the
     * same body type as the payment calls.
     */
    @zo2(value = "deposit-requests")
    RxSingle<BaseResponse<AddCashMoneySuccess>> createDepositRequest(@lo2 CreateTransactionPaymentData model);


    /**
     * paidByZaloApp and getZaloPayInfo send the same body to the same path and differ only in the
     * response type they read.
     */
    @zo2("shippers/me/policy/paid-by-zalo-app")
    RxSingle<BaseResponse<PaymentModel>> paidByZaloApp(@lo2 CreateTransactionPaymentData model);

    @zo2("shippers/me/policy/paid-by-zalo-app")
    RxSingle<BaseResponse<ZaloPayInfoModel>> getZaloPayInfo(@lo2 CreateTransactionPaymentData model);

    /**
     * The response carries only a Boolean, unlike the other payment calls.
     */
    @zo2(value = "shippers/me/policy/paid-by-momo-app")
    RxSingle<BaseResponse<Boolean>> paidByMomo(@lo2 MomoPaymentRequest model);

    /**
     * The method name is inserted into the path as given.
     */
    @qo2("payment/methods/{paymentMethodName}/banks")
    RxSingle<BaseResponse<List<BankModel>>> getBanksByPaymentMethod(@dp2("paymentMethodName") String paymentMethodName);

    @qo2(value = "shippers/me/policy-center/status")
    RxSingle<BaseResponse<List<InsuranceModel>>> getPolicyCenterStatus();


    /**
     * orderId fills the {orderId} segment and model is sent with it.
     */
    @zo2(value = "orders/{orderId}/report-with-policy")
    RxSingle<BaseResponse<ResponseReturnOrder>> reportReturnOrderWithPolicy(
            @dp2("orderId") int orderId,
            @lo2 RequestReturnOrder model);

    @qo2(value = "shippers/me/request-return-orders/remain")
    RxSingle<BaseResponse<RemainRequestReturnOrder>> getRemainReturnOrders();

    @qo2(value = "shippers/me/policy/status")
    RxSingle<BaseResponse<InsuranceModel>> getPolicyStatus();

    @zo2(value = "shippers/me/policy/paid-by-shipper-wallet")
    RxSingle<BaseResponse<InsuranceModel>> paidByShipperWallet(@lo2 ShipperWalletBodyCreateTransaction model);

    @qo2(value = "shippers/me/policy/contract/{id}")
    RxSingle<BaseResponse<InsuranceDetail>> getPolicyContract(@dp2(value = "id") int policyId);
}
