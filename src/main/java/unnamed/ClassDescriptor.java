package unnamed;

import java.util.Collection;
import java.util.List;

/**
 * Read-only view of one class declaration: its kind, flags, member and static scopes,
 * constructors, sealed subclasses and companion.
 */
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
    Visibility getVisibility();

    /**
     * Unlike getMemberScope, this takes a substitutor, so the returned scope depends on the
     * argument.
     */
    MemberScope substitute(TypeBase substitutor);

    @Override
    SourceElement getSource();

    Collection<ConstructorDescriptor> getConstructors();

    ClassKind getKind();

    @Override
    AnnotatedTypeNode getDefaultType();

    boolean isData();

    @Override
    List<TypeParameterRef> getPins();
}
