/*
 * Unwraps a response envelope into its order payload, as a stateless mapping function that callers
 * share through one static instance.
 */
package unnamed;

import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;
import lozi.loship_driver.model.OrderModel;
import lozi.loship_driver.model.response.BaseResponse;

public final class AddOrderLineMapper<T, R> implements Function<BaseResponse<OrderModel>, OrderModel> {

    public static final AddOrderLineMapper INSTANCE = new AddOrderLineMapper();

    public final OrderModel apply(BaseResponse<OrderModel> it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        // The payload is returned as is, so a response with null data maps to null.
        return it.getData();
    }

}
