/*
 * Declares the read-only description of a class for Kotlin's internal reflection model. It exposes
 * the class kind, its value, data and external flags, constructors, companion object, sealed
 * subclasses and type parameters. Declarations are found through separate member, static and
 * inner-class scopes. The overridden accessors narrow their return types, so callers get, for
 * example, a SimpleType from getDefaultType without casting.
 */
package unnamed;

import java.util.Collection;
import java.util.List;
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ConstructorDescriptor;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope;
import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement;
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations;
import kotlin.reflect.jvm.internal.impl.types.TypeSubstitution;
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.DescriptorVisibility;
import kotlin.reflect.jvm.internal.impl.types.SimpleType;

public interface ClassDescriptor extends DeclarationDescriptor, Sellable {
    boolean isValue();

    MemberScope getMemberScope();

    MemberScope getStaticScope();

    Collection<ClassDescriptor> getSealedSubclasses();

    boolean isExternal();

    ValueHolder2 getValueHolder();

    ConstructorDescriptor getPrimaryConstructor();

    MemberScope getInnerClassesScope();

    ClassDescriptor getOriginal();

    ClassDescriptor getCompanionObjectDescriptor();

    @Override
    Annotations getAnnotations();

    @Override
    DescriptorVisibility getVisibility();

    /**
     * Returns a MemberScope viewed through the given TypeSubstitution, not a new ClassDescriptor.
     */
    MemberScope substitute(TypeSubstitution substitutor);

    @Override
    SourceElement getSource();

    Collection<ConstructorDescriptor> getConstructors();

    ClassKind getKind();

    @Override
    SimpleType getDefaultType();

    boolean isData();

    @Override
    List<TypeParameterDescriptor> getPins();
}
