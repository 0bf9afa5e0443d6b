/*
 * A constructed simple type that also carries a presentable name. Changing its nullability builds
 * a new instance with the same name, constructor, member scope and arguments. The unwrapped
 * variant delegates to the same method.
 */
package unnamed;

import java.util.List;

public final class NamedSimpleType extends ConstructedSimpleType {
    public final String presentableName;

    public NamedSimpleType(String str, TypeConstructor typeConstructor, MemberScope memberScope, List<? extends TypeProjection> arguments, boolean nullable) {
        super(typeConstructor, memberScope, arguments, nullable);
        Intrinsics.c(str, "presentableName");
        Intrinsics.c(typeConstructor, "constructor");
        Intrinsics.c(memberScope, "memberScope");
        Intrinsics.c(arguments, "arguments");
        this.presentableName = str;
    }

    public final String getPresentableName() {
        return this.presentableName;
    }

    @Override
    public SimpleKotlinType withNullability(boolean newAnnotations) {
        // The parameter becomes the nullable flag of the copy; the presentable name is kept
        // unchanged.
        return new NamedSimpleType(this.presentableName, getConstructor(), getMemberScope(), getArguments(), newAnnotations);
    }

    @Override
    public UnwrappedKotlinType withNullabilityUnwrapped(boolean newArguments) {
        return withNullability(newArguments);
    }
}
