/*
 * Gives fixed, minimal answers for a function descriptor resolver. createResolution returns a
 * Resolution holding the given return type, value parameters and type parameters unchanged, with
 * null as the second argument, false, and an empty list from EmptyListProvider. getNothing always
 * returns null. collectFunctions never adds anything to the result collection. Each method passes
 * its arguments to Intrinsics.c before answering.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

public abstract class AbstractFunctionDescriptorResolver extends FunctionDescriptorResolver {
    public AbstractFunctionDescriptorResolver(ContextHolder c) {
        super(c);
        Intrinsics.c(c, "c");
    }

    @Override
    public FunctionDescriptorResolver.Resolution createResolution(MethodDescriptor method, List<? extends TypeParameterDescriptor> methodTypeParameters, KotlinType returnType, List<? extends ValueParameterDescriptor> valueParameters) {
        Intrinsics.c(method, "method");
        Intrinsics.c(methodTypeParameters, "methodTypeParameters");
        Intrinsics.c(returnType, "returnType");
        Intrinsics.c(valueParameters, "valueParameters");
        return new FunctionDescriptorResolver.Resolution(returnType, (KotlinType)null, valueParameters, methodTypeParameters, false, EmptyListProvider.emptyList());
    }

    @Override
    public Void getNothing() {
        return null;
    }

    @Override
    public void collectFunctions(NameRef name, Collection<FunctionDescriptor> result) {
        Intrinsics.c(name, "name");
        Intrinsics.c(result, "result");
    }
}
