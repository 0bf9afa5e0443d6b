package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectClassUtilKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Shared stateless mapper, so parameter types are rendered the same way as the return type.
 */
public final class ParameterTypeNameMapper extends Lambda<String> implements Mapper<Class<?>, String> {

	public static final ParameterTypeNameMapper INSTANCE = new ParameterTypeNameMapper();

	@Override
	public final String map (Class<?> it) {
		Intrinsics.checkNotNullExpressionValue(it, "it");
		return ReflectClassUtilKt.getDesc(it);
	}

    public ParameterTypeNameMapper () {
        super(1);
    }
}
