/*
 * Stamps every order in a list response with the current wall-clock time in milliseconds, changing
 * the orders in place and returning the same response.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.functions.Function;
import java.util.List;

import lozi.loship_driver.model.OrderModel;
import lozi.loship_driver.model.response.BaseResponse;

public final class ReceivedTimeStamper<T, R> implements Function<BaseResponse<List<OrderModel>>, BaseResponse<List<OrderModel>>> {

    public static final ReceivedTimeStamper INSTANCE = new ReceivedTimeStamper();

    public final BaseResponse<List<OrderModel>> apply(BaseResponse<List<OrderModel>> listBaseResponse) {
        Intrinsics.checkParameterIsNotNull(listBaseResponse, "listBaseResponse");
        // A null data list throws here, and an empty list leaves the response unchanged.
        for (OrderModel order : listBaseResponse.getData()) {
            Intrinsics.checkExpressionValueIsNotNull(order, "order");
            // The clock is read once per order, so orders in one response can carry slightly
            // different times.
            order.setReceivedTime(System.currentTimeMillis());
        }
        return listBaseResponse;
    }

}
