/*
 * Contract for a callable function descriptor. It exposes the type parameters, the return type, a
 * suspend flag and the dispatch receiver class, and substitutes types through a TypeSubstitutor.
 */
package unnamed;

import java.util.List;
import kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;
import kotlin.reflect.jvm.internal.impl.types.TypeSubstitutor;

public interface FunctionDescriptor extends CallableDescriptor {
    @Override
    List<TypeParameterDescriptor> getTypeParameters();

    @Override
    KotlinType getReturnType();

    boolean isSuspend();

    ClassDescriptor getDispatchReceiver();


    CallableDescriptor getOriginal();

    FunctionDescriptor substitute(TypeSubstitutor substitutor);
}
