/*
 * Keeps the FqName for kotlin.internal.PlatformDependent, built once in a static initializer.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.name.FqName;

public final class PlatformDependentSupport {
   public static final FqName platformDependent;

   public static final FqName getPlatformDependent() {
      return platformDependent;
   }

   static {
      platformDependent = new FqName("kotlin.internal.PlatformDependent");
   }
}
