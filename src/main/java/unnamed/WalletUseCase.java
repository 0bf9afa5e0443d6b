/*
 * Wallet operations. Each method calls the matching WalletService endpoint built by ApiClient.
 * Wallet and withdraw-method results are unwrapped from their response envelope by the shared
 * mappers, while withdraw requests and fee lookups return the whole envelope. Access goes through
 * getInstance and Companion, which return the static instance when it is set.
 */
package unnamed;

import java.util.List;

import io.reactivex.Observable;

import lozi.loship_driver.model.WalletModel;
import lozi.loship_driver.model.WithdrawModel;
import lozi.loship_driver.model.response.BaseResponse;
import lozi.loship_driver.model.withdraw.WithDrawBodyRequest;
import lozi.loship_driver.model.withdraw.WithdrawFeeRes;
import lozi.loship_driver.model.withdraw.WithdrawMethod;

public final class WalletUseCase {
    public final WalletService walletService;

    public WalletUseCase() {
        // Each WalletUseCase builds its own service proxy.
        this.walletService = ApiClient.createService(WalletService.class);
    }

    public final Observable<WalletModel> getWallet() {
        Observable<WalletModel> wallet = walletService.getWallet()
                .map(WalletMapper.instance);
        return wallet;
    }

    public final Observable<List<WithdrawMethod>> getWithdrawMethods() {
        Observable<List<WithdrawMethod>> methods = walletService.getWithdrawMethods()
                .map(WithdrawMethodsMapper.instance);
        return methods;
    }

    /**
     * Returns the whole response envelope, so callers read its data and status themselves.
     */
    public final Observable<BaseResponse<WithdrawModel>> requestWithdraw(WithDrawBodyRequest bodyRequest) {
        Observable<BaseResponse<WithdrawModel>> response = walletService.requestWithdraw(bodyRequest);
        return response;
    }

    /**
     * The method string is passed on unchanged as the withdraw method to price.
     */
    public final Observable<BaseResponse<WithdrawFeeRes>> getWithdrawFee(String method) {
        Observable<BaseResponse<WithdrawFeeRes>> response = walletService.getWithdrawFee(method);
        return response;
    }

    public static final WalletUseCase getInstance() {
        return companion.getInstance();
    }

    public static final class Companion {
        private WalletUseCase peekInstance() {
            return WalletUseCase.instance;
        }

        public final WalletUseCase getInstance() {
            WalletUseCase instance = peekInstance();
            // When instance is null, a new WalletUseCase is built and returned without being
            // stored in instance.
            return instance != null ? instance : new WalletUseCase();
        }
    }


    /**
     * Read only by Companion.peekInstance; nothing in this class assigns it.
     */
    public static WalletUseCase instance;

    public static final WalletUseCase.Companion companion = new WalletUseCase.Companion();
}
