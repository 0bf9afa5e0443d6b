package unnamed;

/**
 * Shared stateless mapper, so parameter types are rendered the same way as the return type.
 */
public final class ParameterTypeNameMapper extends LambdaBase<String> implements Mapper<Class<?>, String> {

	public static final ParameterTypeNameMapper INSTANCE = new ParameterTypeNameMapper();

	@Override
	public final String map (Class<?> it) {
		Intrinsics.checkNotNullExpressionValue(it, "it");
		return TypeDescriptors.descriptorOf(it);
	}

    public ParameterTypeNameMapper () {
        super(1);
    }
}
