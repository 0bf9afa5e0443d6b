/*
 * Singleton callable for a declaration with no backing member. It reports a null member, no
 * parameters and a void return type, and any call throws UnsupportedOperationException.
 */
package unnamed;

import java.lang.reflect.Type;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import java.lang.reflect.Member;

public final class VoidCallable implements Callable2<Member> {
    public static final VoidCallable INSTANCE;

    @Override
    public Member getMember() {
        return (Member) null;
    }

    @Override
    public List<Type> getParameterTypes() {
        return CollectionsKt.emptyList();
    }

    @Override
    public Type getReturnType() {
        // Void.TYPE is the Class for primitive void, not java.lang.Void, which matches a method
        // that returns nothing.
        Class<Void> voidType = Void.TYPE;
        Intrinsics.checkExpressionValueIsNotNull(voidType, "Void.TYPE");
        return (Type) voidType;
    }

    @Override
    public Object call(Object[] args) {
        Intrinsics.checkParameterIsNotNull(args, "args");
        throw new UnsupportedOperationException("call/callBy are not supported for this declaration.");
    }

    static {
        VoidCallable instance = new VoidCallable();
        INSTANCE = instance;
    }

}
