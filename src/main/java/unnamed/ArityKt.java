/*
 * Gives a callable's arity as the size of its parameter type list. A null receiver fails the
 * parameter check.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ArityKt {
    public static final int getArity(Callable2<?> $this$arity) {
        Intrinsics.checkParameterIsNotNull($this$arity, "$this$arity");
        return $this$arity.getParameterTypes().size();
    }
}
