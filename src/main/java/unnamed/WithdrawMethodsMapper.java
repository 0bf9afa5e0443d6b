package unnamed;

import java.util.List;

import lozi.loship_driver.model.response.BaseResponse;
import lozi.loship_driver.model.withdraw.WithdrawMethod;

/**
 * Passes only the method list from getData() on, dropping the response wrapper. WalletUseCase uses
 * the shared instance.
 */
public final class WithdrawMethodsMapper<T, R> implements z90<BaseResponse<List<WithdrawMethod>>, List<WithdrawMethod>> {

    @Override
    public final List<WithdrawMethod> apply(BaseResponse<List<WithdrawMethod>> it) {
        return it.getData();
    }

    public static final WithdrawMethodsMapper instance = new WithdrawMethodsMapper<>();
}
