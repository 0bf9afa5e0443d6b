/*
 * Dynamic-type check on KotlinType: after the null check and the unwrap call, it answers false for
 * every type.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.types.KotlinType;
import kotlin.jvm.internal.Intrinsics;

public final class TypeUtilsKt {
   public static final boolean isDynamic(KotlinType $this$isDynamic) {
      Intrinsics.checkParameterIsNotNull($this$isDynamic, "$this$isDynamic");
      $this$isDynamic.unwrap();
      return false;
   }
}
