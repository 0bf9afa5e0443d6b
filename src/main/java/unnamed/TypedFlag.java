/*
 * An immutable pair of a KotlinType and a boolean flag. Both are fixed in the constructor, which
 * rejects a null type, and can be read through public final fields or getters.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.types.KotlinType;
import kotlin.jvm.internal.Intrinsics;

public final class TypedFlag {
   public final KotlinType type;
   public final boolean flag;

   public final KotlinType getType() {
      return this.type;
   }

   public final boolean getFlag() {
      return this.flag;
   }

   public TypedFlag(KotlinType type, boolean flag) {
      Intrinsics.checkParameterIsNotNull(type, "type");
      this.type = type;
      this.flag = flag;
   }
}
