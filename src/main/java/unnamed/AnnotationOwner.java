/*
 * Contract for any object that can hand out its Annotations.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations;

public interface AnnotationOwner {
    Annotations getAnnotations();
}
