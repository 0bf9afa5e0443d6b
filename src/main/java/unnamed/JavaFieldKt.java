/*
 * Returns true exactly when the given Decodable's getDelivery() result is null.
 */
package unnamed;

public final class JavaFieldKt {

	public static final boolean isJavaField(Decodable receiver) {
		Intrinsics.c(receiver, "$this$isJavaField");
		return receiver.getDelivery() == null;
	}
}
