/*
 * Contract for an object that exposes type info, a binding map keyed by ClassKey, a context and a
 * symbol. Its Helper turns the host's resolved descriptor into a ClassDescriptor2.
 */
package unnamed;

import java.util.Map;

public interface ResolverHost {
    
    TypeInfo getTypeInfo();
    
    Map<ClassKey, Binding<?>> getBindings();
    
    Context2 getContext();
    
    ClassDescriptor2 getSymbol();
    
    final class Helper {
        
        // Resolves the host's descriptor, skipping the ones rejected by isLocal.
        public static ClassDescriptor2 getDescriptor(ResolverHost resolverHost) {
            // The result is null both when lookup finds nothing and when the descriptor is local,
            // so callers cannot tell those cases apart.
            Descriptor descriptor = DescriptorLookup.resolveClassDescriptor(resolverHost);
            ClassDescriptor2 result = null;
            if (descriptor != null) {
                if (DescriptorChecks.isLocal(descriptor)) {
                    descriptor = null;
                }
                if (descriptor != null) {
                    result = DescriptorLookup.toDescriptor(descriptor);
                }
            }
            return result;
        }
    }
}
