package unnamed;

import java.util.List;

/**
 * Narrows CallableNode's results for functions and adds suspend and substitution.
 */
public interface FunctionDescriptor extends CallableNode {
    @Override
    List<TryNode> getTypeParameters();

    @Override
    KotlinType getReturnType();

    boolean isSuspend();

    ClassDescriptor getDispatchReceiver();


    OriginalDescriptor getOriginal();

    FunctionDescriptor substitute(TypeSubstitutor substitutor);
}
