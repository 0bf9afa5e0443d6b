/*
 * Adds exception to the receiver's suppressed list through Kotlin's platform implementations,
 * after Kotlin's parameter checks reject a null value for either argument.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import kotlin.jvm.internal.Intrinsics;
import kotlin.internal.PlatformImplementationsKt;

public class ThrowablesKt {
    public static final void addSuppressed(Throwable $this$addSuppressed, Throwable exception) throws IllegalAccessException,
            InvocationTargetException {
        Intrinsics.checkParameterIsNotNull($this$addSuppressed, "$this$addSuppressed");
        Intrinsics.checkParameterIsNotNull(exception, "exception");
        PlatformImplementationsKt.IMPLEMENTATIONS.addSuppressed($this$addSuppressed, exception);
    }
}
