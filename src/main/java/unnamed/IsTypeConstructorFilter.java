/*
 * Singleton predicate over declaration descriptors that is true only for CallableDescriptor
 * instances; TypeParameterUtils applies it before TypeParameterExtractor, which casts to that
 * type.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class IsTypeConstructorFilter extends Lambda implements Function1 {
    public static final IsTypeConstructorFilter INSTANCE = new IsTypeConstructorFilter();

    public IsTypeConstructorFilter() {
        super(1);
    }

    public final boolean matches(DeclarationDescriptor descriptor) {
        Intrinsics.checkParameterIsNotNull(descriptor, "it");
        return descriptor instanceof CallableDescriptor;
    }

    @Override
    public Object invoke(Object o) {
        // Boxes the boolean result; a non-descriptor argument fails the cast.
        return matches((DeclarationDescriptor) o);
    }
}
