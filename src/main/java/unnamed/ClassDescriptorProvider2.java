/*
 * Function descriptor that can also return an associated classifier descriptor.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor;

public interface ClassDescriptorProvider2 extends FunctionDescriptor {

	ClassifierDescriptor getDescriptor();
}
