package unnamed;

import java.util.List;

import lozi.loship_driver.model.WalletModel;
import lozi.loship_driver.model.WithdrawModel;
import lozi.loship_driver.model.response.BaseResponse;
import lozi.loship_driver.model.withdraw.WithDrawBodyRequest;
import lozi.loship_driver.model.withdraw.WithdrawFeeRes;
import lozi.loship_driver.model.withdraw.WithdrawMethod;

public final class WalletUseCase {
    public final WalletService walletService;

    public WalletUseCase() {
        // Each WalletUseCase builds its own service.
        this.walletService = ApiClient.createService(WalletService.class);
    }

    /**
     * getWallet and getWithdrawMethods unwrap the response to its data. requestWithdraw and
     * getWithdrawFee return the full response.
     */
    public final a90<WalletModel> getWallet() {
        a90<WalletModel> wallet = walletService.getWallet()
                .G(WalletMapper.instance);
        return wallet;
    }

    public final a90<List<WithdrawMethod>> getWithdrawMethods() {
        a90<List<WithdrawMethod>> methods = walletService.getWithdrawMethods()
                .G(WithdrawMethodsMapper.instance);
        return methods;
    }

    public final a90<BaseResponse<WithdrawModel>> requestWithdraw(WithDrawBodyRequest bodyRequest) {
        a90<BaseResponse<WithdrawModel>> response = walletService.requestWithdraw(bodyRequest);
        return response;
    }

    public final a90<BaseResponse<WithdrawFeeRes>> getWithdrawFee(String method) {
        a90<BaseResponse<WithdrawFeeRes>> response = walletService.getWithdrawFee(method);
        return response;
    }

    public static final WalletUseCase getInstance() {
        return companion.getInstance();
    }

    public static final class Companion {
        private WalletUseCase peekInstance() {
            return WalletUseCase.instance;
        }

        /**
         * Returns instance when set. Otherwise it builds a new WalletUseCase on every call and
         * does not store it, so callers may get separate objects.
         */
        public final WalletUseCase getInstance() {
            WalletUseCase instance = peekInstance();
            return instance != null ? instance : new WalletUseCase();
        }
    }


    public static WalletUseCase instance;

    public static final WalletUseCase.Companion companion = new WalletUseCase.Companion();
}
