/*
 * Immutable node that links a non-null KotlinType to an optional parent node, so a chain of them
 * can be walked back through getParent until it reaches null.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.types.KotlinType;
import kotlin.jvm.internal.Intrinsics;

public final class ParentedType {
   public final ParentedType parent;
   public final KotlinType type;

   public ParentedType(KotlinType type, ParentedType parent) {
      Intrinsics.checkParameterIsNotNull(type, "type");
      this.parent = parent;
      this.type = type;
   }

   public final ParentedType getParent() {
      return this.parent;
   }

   public final KotlinType getType() {
      return this.type;
   }
}
