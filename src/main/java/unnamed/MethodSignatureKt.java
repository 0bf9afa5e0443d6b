/*
 * Builds a method's signature string by concatenating its name, its parameter type descriptors in
 * parentheses, and a descriptor of its return type.
 */
package unnamed;

import java.lang.reflect.Method;

public final class MethodSignatureKt {

	public static final String getSignature (Method method) {
		return buildSignature(method);
	}

	public static final String buildSignature (Method $this$buildSignature) {
		String name = $this$buildSignature.getName();
		Class<?>[] parameterTypes = $this$buildSignature.getParameterTypes();
		Intrinsics.checkNotNullExpressionValue(parameterTypes, "parameterTypes");
		// Descriptors are joined with no separator, so foo(int, String) gives the parameter part
		// (ILjava/lang/String;) and no-argument methods give ().
		String parameterTypesAsString = ArraysKt.joinToString$default(parameterTypes, "", "(", ")", 0, null, ParameterTypeNameMapper.INSTANCE, 24, null);
		Class<?> returnType = $this$buildSignature.getReturnType();
		Intrinsics.checkNotNullExpressionValue(returnType, "returnType");
		String returnTypeAsString = TypeDescriptors.descriptorOf(returnType);
		return name + parameterTypesAsString + returnTypeAsString;
	}
}
