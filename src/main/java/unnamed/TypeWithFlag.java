/*
 * Pairs a KotlinType with an index and a nullable flag, all fixed at construction.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.types.KotlinType;

public class TypeWithFlag {

              public final KotlinType type;
             public final int index;
             public final boolean nullable;

                 public KotlinType getType() {
                      return this.type;
                   }

          public final int getIndex() {
                  return this.index;
            }

              /**
               * Returns the type only when the flag is set, and null otherwise; for example,
               * nullable false gives null even with a type present. It reads through getType, so a
               * subclass overriding getType changes this result.
               */
              public final KotlinType getNullableType() {
                   KotlinType currentType = this.getType();
                   return !this.nullable?null:currentType;
            }

               public final boolean isNullable() {
                        return this.nullable;
                     }

         public TypeWithFlag(KotlinType type, int index, boolean nullable) {
               this.type = type;
                this.index = index;
                this.nullable = nullable;
             }
     }
