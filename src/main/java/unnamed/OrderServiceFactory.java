/*
 * Zero-argument function that creates the order API service through ApiClient.createService on
 * each invoke, exposed as one shared static instance.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OrderServiceFactory extends Lambda<OrderService> implements Function0<OrderService> {

    public final static OrderServiceFactory INSTANCE = new OrderServiceFactory();

    @Override
    public final OrderService invoke() {
        return ApiClient.createService(OrderService.class);
    }

    public OrderServiceFactory() {
        // Arity 0 matches the Function0 contract.
        super(0);
    }

}
