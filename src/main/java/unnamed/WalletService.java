/*
 * Declares the Retrofit calls behind the wallet screens. Retrofit resolves each path against the
 * base URL of the client that ApiClient creates. Every call returns an RxJava Observable of the
 * server's BaseResponse wrapper, which callers unwrap with getData.
 */
package unnamed;

import java.util.List;

import io.reactivex.Observable;
import lozi.loship_driver.model.AdvanceModel;
import lozi.loship_driver.model.AdvanceOptionModel;
import lozi.loship_driver.model.WalletModel;
import lozi.loship_driver.model.WithdrawModel;
import lozi.loship_driver.model.account_bank.AccountBankShipperModel;
import lozi.loship_driver.model.account_bank.add_bank_account.BankBodyRequest;
import lozi.loship_driver.model.account_bank.bank_support.BankSupportModel;
import lozi.loship_driver.model.account_bank.response_success.add_bank_account.AccountBankSuccessModel;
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

    /**
     * The wallet with its current balance.
     */
    @GET("shippers/me/wallet")
    Observable<BaseResponse<WalletModel>> getWallet();

    /**
     * The shipper's current withdraw request.
     */
    @GET("shippers/me/withdraw")
    Observable<BaseResponse<WithdrawModel>> getWithdraw();

    /**
     * The methods a withdrawal can use. WalletUseCase supplies them to the presenter as a plain
     * list.
     */
    @GET("payment/withdraw-methods")
    Observable<BaseResponse<List<WithdrawMethod>>> getWithdrawMethods();

    /**
     * Retrofit fills {method} from the argument. The presenter passes the method's enum name in
     * lower case, for example "cash".
     */
    @GET("payment/withdraw-methods/{method}/fee")
    Observable<BaseResponse<WithdrawFeeRes>> getWithdrawFee(@Path("method") String method);

    /**
     * The body is serialized by the client's converter. For a bank transfer it carries the method
     * and the bank account id, and for cash only the method.
     */
    @POST("shippers/me/withdraw")
    Observable<BaseResponse<WithdrawModel>> requestWithdraw(@Body WithDrawBodyRequest request);

    /**
     * The bank accounts the shipper can withdraw to.
     */
    @GET("shippers/me/bank-accounts")
    Observable<BaseResponse<List<AccountBankShipperModel>>> getBankAccounts();

    /**
     * Registers a new bank account from the given body.
     */
    @POST("shippers/me/bank-accounts")
    Observable<BaseResponse<AccountBankSuccessModel>> addBankAccount(@Body BankBodyRequest body);

    /**
     * The banks an account can be registered at.
     */
    @GET("shippers/me/bank-accounts/banks")
    Observable<BaseResponse<List<BankSupportModel>>> getSupportedBanks();

    /**
     * Asks for a cash advance of the option's amount.
     */
    @POST("shippers/me/advance-requests")
    Observable<BaseResponse<AdvanceModel>> requestAdvance(@Body AdvanceOptionModel option);
}
