/*
 * Zero-argument function that builds the shipper API service through ApiClient.createService on
 * every invoke, shared as one static instance.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ShipperServiceFactory extends Lambda<ShipperService> implements Function0<ShipperService> {

    public static final ShipperServiceFactory INSTANCE = new ShipperServiceFactory();

    @Override
    public final ShipperService invoke() {
        return ApiClient.createService(ShipperService.class);
    }

    public ShipperServiceFactory() {
        // The arity 0 passed to Lambda matches Function0.
        super(0);
    }

}
