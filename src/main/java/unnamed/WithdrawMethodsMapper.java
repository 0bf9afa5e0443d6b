/*
 * Reduces a withdraw-methods response to its list of methods for WalletUseCase.getWithdrawMethods.
 * apply returns getData as it is, so a response without data yields null, which RxJava's map then
 * reports as an error.
 */
package unnamed;

import java.util.List;

import lozi.loship_driver.model.response.BaseResponse;
import lozi.loship_driver.model.withdraw.WithdrawMethod;
import io.reactivex.functions.Function;

public final class WithdrawMethodsMapper<T, R> implements Function<BaseResponse<List<WithdrawMethod>>, List<WithdrawMethod>> {

    @Override
    public final List<WithdrawMethod> apply(BaseResponse<List<WithdrawMethod>> it) {
        return it.getData();
    }

    public static final WithdrawMethodsMapper instance = new WithdrawMethodsMapper<>();
}
