/*
 * Type substitution backed by a map from type constructor to projection; lookup is a plain map
 * get, and covariance is allowed only when the flag is set.
 */
package unnamed;

import java.util.Map;

public final class MapTypeSubstitution extends TypeSubstitution {
   public final Map map;
   public final boolean flag;

   public MapTypeSubstitution(Map map, boolean flag) {
      this.map = map;
      this.flag = flag;
   }

   @Override
   public boolean allowsCovariance() {
      return this.flag;
   }

   @Override
   public boolean isEmpty() {
      return this.map.isEmpty();
   }

   @Override
   public TypeProjection getProjection(TypeConstructor key) {
      Intrinsics.c(key, "key");
      return (TypeProjection)this.map.get(key);
   }
}
