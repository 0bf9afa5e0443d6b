package unnamed;

import java.util.List;

public final class TypeParameterExtractor extends Lambda<Sequence<? extends pn0>> implements Function1<jm0, Sequence<? extends pn0>> {

    public static final TypeParameterExtractor INSTANCE = new TypeParameterExtractor();

    public TypeParameterExtractor() {
        super(1);
    }

    @Override
    public final Sequence<pn0> invoke(jm0 descriptor) {
        Intrinsics.c(descriptor, "it");
        List<pn0> typeParameters = ((CallableDescriptor) descriptor).getTypeParameters();
        Intrinsics.b(typeParameters, "(it as CallableDescriptor).typeParameters");
        return qe0.A(typeParameters);
    }
}
