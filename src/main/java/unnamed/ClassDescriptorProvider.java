package unnamed;

/**
 * Builds the class data for a given class id.
 */
public interface ClassDescriptorProvider {
    ClassData createDescriptor(ClassId classId);
}
