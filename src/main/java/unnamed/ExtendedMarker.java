/*
 * Adds no members to ValueDescriptor; it only narrows the type.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.descriptors.ValueDescriptor;

public interface ExtendedMarker extends ValueDescriptor {}
