/*
 * Maps a response envelope to the order it contains; being stateless, one static instance serves
 * every subscriber.
 */
package unnamed;

import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;
import lozi.loship_driver.model.OrderModel;
import lozi.loship_driver.model.response.BaseResponse;

public final class UpdateQuantityMapper<T, R> implements Function<BaseResponse<OrderModel>, OrderModel> {

    public static final UpdateQuantityMapper INSTANCE = new UpdateQuantityMapper();

    public final OrderModel apply(BaseResponse<OrderModel> it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        // Nothing is changed on the order, and a response with null data yields null.
        return it.getData();
    }

}
