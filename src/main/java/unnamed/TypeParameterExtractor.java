/*
 * Singleton function mapping a declaration descriptor to a sequence over its type parameters, used
 * in TypeParameterUtils after IsTypeConstructorFilter has kept only callable descriptors.
 */
package unnamed;

import java.util.List;
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.sequences.Sequence;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class TypeParameterExtractor extends Lambda<Sequence<? extends TypeParameterDescriptor>> implements Function1<DeclarationDescriptor, Sequence<? extends TypeParameterDescriptor>> {

    public static final TypeParameterExtractor INSTANCE = new TypeParameterExtractor();

    public TypeParameterExtractor() {
        super(1);
    }

    @Override
    public final Sequence<TypeParameterDescriptor> invoke(DeclarationDescriptor descriptor) {
        Intrinsics.checkParameterIsNotNull(descriptor, "it");
        // The cast assumes a CallableDescriptor; any other descriptor throws ClassCastException,
        // which is why the filter runs first.
        List<TypeParameterDescriptor> typeParameters = ((CallableDescriptor) descriptor).getTypeParameters();
        Intrinsics.checkExpressionValueIsNotNull(typeParameters, "(it as CallableDescriptor).typeParameters");
        // asSequence wraps the list, so elements are read only when the sequence is iterated.
        return CollectionsKt.asSequence(typeParameters);
    }
}
