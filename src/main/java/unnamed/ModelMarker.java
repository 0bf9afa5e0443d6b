/*
 * Marker interface that adds no members to Kotlin reflection's ValueDescriptor.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.descriptors.ValueDescriptor;

public interface ModelMarker extends ValueDescriptor{}
