package unnamed;

import java.util.Collection;

/**
 * Member lookups for a class descriptor: constructors, functions by name, properties and nested
 * class names.
 */
public interface ShipperMemberProvider {
  Collection<ConstructorDescriptor> getConstructors(ClassDescriptor classDescriptor);

  Collection<ElementSource> getFunctions(ClassKey name, ClassDescriptor classDescriptor);

  Collection<KotlinType> getProperties(ClassDescriptor classDescriptor);

  Collection<ClassKey> getNestedClassNames(ClassDescriptor classDescriptor);

  /**
   * Returns an empty collection for every query and ignores its arguments. Use the shared
   * INSTANCE.
   */
  final class EmptyMemberProvider implements ShipperMemberProvider {

    public static final EmptyMemberProvider INSTANCE = new EmptyMemberProvider();

    @Override
    public Collection<ConstructorDescriptor> getConstructors(ClassDescriptor
      classDescriptor) {
      return EmptyCollections.emptyList();
    }

    @Override
    public Collection<ElementSource> getFunctions(ClassKey name, ClassDescriptor classDescriptor) {
      return EmptyCollections.emptyList();
    }

    @Override
    public Collection<KotlinType> getProperties(ClassDescriptor
      classDescriptor) {
      return EmptyCollections.emptyList();
    }

    @Override
    public Collection<ClassKey> getNestedClassNames(ClassDescriptor
      classDescriptor) {
      return EmptyCollections.emptyList();
    }
  }
}
