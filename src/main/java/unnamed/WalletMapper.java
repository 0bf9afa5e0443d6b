/*
 * Unwraps a wallet response to its data payload for WalletUseCase.getWallet; it holds no state, so
 * one shared instance serves every call.
 */
package unnamed;

import lozi.loship_driver.model.WalletModel;
import lozi.loship_driver.model.response.BaseResponse;
import io.reactivex.functions.Function;

public final class WalletMapper<T, R> implements Function<BaseResponse<WalletModel>, WalletModel> {

    @Override
    public final WalletModel apply(BaseResponse<WalletModel> it) {
        return it.getData();
    }

    public static final WalletMapper instance = new WalletMapper<>();
}
