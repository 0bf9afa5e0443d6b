/*
 * Merges two Annotations: if either side is empty the other is returned unchanged, and only when
 * both are non-empty is a CompositeAnnotations of first then second built.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations;
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.CompositeAnnotations;

public final class ConcatKt {

    public static final Annotations concat(Annotations first, Annotations second) {
        return (first.isEmpty() ? (Annotations) second : !second.isEmpty() ? (Annotations) new CompositeAnnotations(first, second) : (Annotations) first);
    }
}
