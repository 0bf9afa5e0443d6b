package unnamed;

/**
 * Predicate that is true only for CallableDescriptor instances. It must run before
 * TypeParameterExtractor, which casts to that type.
 */
public final class IsTypeConstructorFilter extends Lambda implements Function1 {
    public static final IsTypeConstructorFilter INSTANCE = new IsTypeConstructorFilter();

    public IsTypeConstructorFilter() {
        super(1);
    }

    public final boolean matches(jm0 descriptor) {
        Intrinsics.c(descriptor, "it");
        return descriptor instanceof CallableDescriptor;
    }

    @Override
    public Object invoke(Object o) {
        return matches((jm0) o);
    }
}
