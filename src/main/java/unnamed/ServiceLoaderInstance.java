/*
 * Initializer for BuiltInsLoader's lazy Instance. It loads BuiltInsLoader implementations through
 * ServiceLoader, using the interface's own class loader, and returns the first one found. When
 * none is registered it throws IllegalStateException, so the failure appears on the first
 * getInstance call.
 */
package unnamed;

import java.util.ServiceLoader;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ServiceLoaderInstance extends Lambda<BuiltInsLoader> implements Function0<BuiltInsLoader> {
    public static final ServiceLoaderInstance INSTANCE = new ServiceLoaderInstance();

    @Override
    public final BuiltInsLoader invoke() {
        ServiceLoader implementations = ServiceLoader.load(BuiltInsLoader.class, BuiltInsLoader.class.getClassLoader());
        BuiltInsLoader builtInsLoader = (BuiltInsLoader) CollectionsKt.firstOrNull(implementations);
        if (builtInsLoader != null) {
            return builtInsLoader;
        }
        throw new IllegalStateException("No BuiltInsLoader implementation was found. Please ensure that the META-INF/services/ is not stripped from your application and that the Java virtual machine is not running under a security manager");
    }

    public ServiceLoaderInstance() {
        // Arity 0 matches Function0.
        super(0);
    }
}
