/*
 * Unwraps a response envelope to its untyped payload, exposed as one shared, stateless static
 * instance.
 */
package unnamed;

import lozi.loship_driver.model.response.BaseResponse;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

public final class UpdateShipperMapper<T, R> implements Function<BaseResponse<Object>, Object> {

    public static final UpdateShipperMapper INSTANCE = new UpdateShipperMapper();

    public final Object apply(BaseResponse<Object> it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        // The payload is returned as is, which may be null.
        return it.getData();
    }

}
