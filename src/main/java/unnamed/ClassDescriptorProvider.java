/*
 * Creates the ClassData that an implementer produces for a given ClassId.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.name.ClassId;

public interface ClassDescriptorProvider {
    ClassData createDescriptor(ClassId classId);
}
