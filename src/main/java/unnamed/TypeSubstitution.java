/*
 * Base for substitutions that map a type constructor to a type projection, plus factories that
 * choose the representation. get resolves a KotlinType through its constructor R0() and delegates
 * to the subclass's getProjection. The companion builds either a map-based substitution keyed by
 * each parameter's type constructor or an IndexedTypeSubstitution over the parameter list. The
 * choice depends on whether the last parameter is captured from an outer declaration.
 * createFromMap and create$default leave covariance off unless a flag is given.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public abstract class TypeSubstitution extends TypeBase {
   public static final TypeSubstitution.Companion Companion = new TypeSubstitution.Companion((DefaultConstructorMarker)null);

   /**
    * Looks up by R0() of the key, so subclasses only need to answer by constructor.
    */
   @Override
   public TypeProjection get(KotlinType key) {
      Intrinsics.c(key, "key");
      return this.getProjection(key.R0());
   }

   public static final TypeBase create(TypeConstructor typeConstructor, List<? extends TypeProjection> arguments) {
      return Companion.create(typeConstructor, arguments);
   }

   public static final TypeSubstitution createFromMap(Map<TypeConstructor, ? extends TypeProjection> map) {
      return TypeSubstitution.Companion.create$default(Companion, map, false, 2, (Object)null);
   }

   public abstract TypeProjection getProjection(TypeConstructor key);

   public static final class Companion {
      public Companion() {
      }

      // $FF: synthetic method
      public Companion(DefaultConstructorMarker $constructor_marker) {
         this();
      }

      /**
       * Uses R0() as the constructor and Q0() as the argument list of the given type.
       */
      public final TypeBase create(KotlinType kotlinType) {
         Intrinsics.c(kotlinType, "kotlinType");
         return create(kotlinType.R0(), kotlinType.Q0());
      }

      /**
       * Only the last parameter is checked. If it is captured from an outer declaration the result
       * is keyed by constructor, otherwise by parameter position; a constructor with no parameters
       * takes the indexed branch.
       */
      public final TypeBase create(TypeConstructor typeConstructor, List<? extends TypeProjection> arguments) {
         Intrinsics.c(typeConstructor, "typeConstructor");
         Intrinsics.c(arguments, "arguments");
         List<TryNode> parameters = typeConstructor.getParameters();
         Intrinsics.b(parameters, "typeConstructor.parameters");
         boolean capturedFromOuter = false;
         TryNode lastParameter = CollectionsUtils.lastOrNull(parameters);
         if(lastParameter != null) {
            capturedFromOuter = lastParameter.isCapturedFromOuterDeclaration();
         }

         // Pairs the type constructor of parameter i with argument i and builds a map substitution
         // with covariance off.
         if(capturedFromOuter) {
            Iterable parameterIterable = (Iterable)typeConstructor.getParameters();
            Intrinsics.b(parameterIterable, "typeConstructor.parameters");
            Collection constructors = (Collection)(new ArrayList(CollectionSizes.collectionSizeOrDefault(parameterIterable, 10)));
            Iterator iterator = parameterIterable.iterator();

            while(iterator.hasNext()) {
               TryNode parameter = (TryNode)iterator.next();
               Intrinsics.b(parameter, "it");
               constructors.add(parameter.getTypeConstructor());
            }

            return (TypeBase)create$default(this, TypeSubstitutionKt.toMap(CollectionsUtils.zip(constructors, arguments)), false, 2, (Object)null);
         } else {
            return (TypeBase)(new IndexedTypeSubstitution(parameters, arguments));
         }
      }

      /**
       * The map is stored as given, not copied.
       */
      public final TypeSubstitution create(Map<TypeConstructor, ? extends TypeProjection> map, boolean flag) {
         Intrinsics.c(map, "map");
         return (TypeSubstitution)(new MapTypeSubstitution(map, flag));
      }

      // $FF: synthetic method
      public static TypeSubstitution create$default(TypeSubstitution.Companion companion, Map map, boolean flag, int mask, Object marker) {
         // Kotlin default-argument bridge: bit 2 in mask means flag was omitted, so it becomes
         // false; for example, mask 2 yields create(map, false).
         if((mask & 2) != 0) {
            flag = false;
         }

         return companion.create(map, flag);
      }
   }
}
