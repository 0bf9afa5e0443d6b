/*
 * Decides whether a class descriptor is effectively final. Its modality must be FINAL and its kind
 * must not be an enum class, so a FINAL enum class yields false.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.descriptors.Modality;
import kotlin.jvm.internal.Intrinsics;

public final class FinalClassCheckKt {

	public static final boolean isEffectivelyFinal(ClassDescriptor $this$isFinalClass) {
		Intrinsics.checkNotNullParameter($this$isFinalClass, "$this$isFinalClass");
		return $this$isFinalClass.getModality() == Modality.FINAL && $this$isFinalClass.getKind() != ClassKind.ENUM_CLASS;
	}
}
