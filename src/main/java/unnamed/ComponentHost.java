/*
 * Declaration descriptor that exposes a type constructor, a member scope and a parent of the same
 * kind, so callers can walk up a chain of hosts.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptorNonRoot;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope;
import kotlin.reflect.jvm.internal.impl.types.TypeConstructor;

public interface ComponentHost extends DeclarationDescriptorNonRoot {
    ComponentHost getParentHost();

    TypeConstructor getTypeConstructor();

    MemberScope getMemberScope();
}
