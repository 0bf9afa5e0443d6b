/*
 * Interface for supplying a class descriptor's constructors, functions by name, property types and
 * nested class names, using Kotlin reflection's descriptor types. The nested EmptyMemberProvider
 * is a shared singleton that answers every query with an empty list, so callers needing no extra
 * members can use it instead of null.
 */
package unnamed;

import java.util.Collection;
import kotlin.reflect.jvm.internal.impl.descriptors.SimpleFunctionDescriptor;
import kotlin.reflect.jvm.internal.impl.name.Name;
import kotlin.reflect.jvm.internal.impl.descriptors.ConstructorDescriptor;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;
import kotlin.collections.CollectionsKt;

public interface ShipperMemberProvider {
  Collection<ConstructorDescriptor> getConstructors(ClassDescriptor classDescriptor);

  Collection<SimpleFunctionDescriptor> getFunctions(Name name, ClassDescriptor classDescriptor);

  Collection<KotlinType> getProperties(ClassDescriptor classDescriptor);

  Collection<Name> getNestedClassNames(ClassDescriptor classDescriptor);

  final class EmptyMemberProvider implements ShipperMemberProvider {

    public static final EmptyMemberProvider INSTANCE = new EmptyMemberProvider();

    @Override
    public Collection<ConstructorDescriptor> getConstructors(ClassDescriptor
      classDescriptor) {
      return CollectionsKt.emptyList();
    }

    @Override
    public Collection<SimpleFunctionDescriptor> getFunctions(Name name, ClassDescriptor classDescriptor) {
      return CollectionsKt.emptyList();
    }

    @Override
    public Collection<KotlinType> getProperties(ClassDescriptor
      classDescriptor) {
      return CollectionsKt.emptyList();
    }

    @Override
    public Collection<Name> getNestedClassNames(ClassDescriptor
      classDescriptor) {
      return CollectionsKt.emptyList();
    }
  }
}
