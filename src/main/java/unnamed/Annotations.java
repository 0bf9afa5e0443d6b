/*
 * Presents a fixed list of annotation descriptors as a Kotlin reflection Annotations container.
 * Iteration, the emptiness check and toString read the list directly. Lookup by qualified name
 * goes to the interface's shared default implementations, with this container passed as the
 * receiver.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.AnnotationDescriptor;
import kotlin.reflect.jvm.internal.impl.name.FqName;
import kotlin.jvm.internal.Intrinsics;

public final class Annotations implements kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations {
    public final List<AnnotationDescriptor> annotationList;

    public Annotations(List<? extends AnnotationDescriptor> annotations) {
        Intrinsics.checkParameterIsNotNull(annotations, "annotations");
        // Keeps the caller's list reference and does not copy it, so later changes to that list
        // show through this container. The cast only widens the element type.
        this.annotationList = (List<AnnotationDescriptor>) annotations;
    }

    @Override
    public Iterator<AnnotationDescriptor> iterator() {
        return this.annotationList.iterator();
    }

    @Override
    public boolean isEmpty() {
        return this.annotationList.isEmpty();
    }

    @Override
    public boolean hasAnnotation(FqName fqName) {
        Intrinsics.checkParameterIsNotNull(fqName, "fqName");
        // Both name lookups check for a null name first, then delegate in the same way.
        return kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations.DefaultImpls.hasAnnotation(this, fqName);
    }

    @Override
    public AnnotationDescriptor findAnnotation(FqName fqName) {
        Intrinsics.checkParameterIsNotNull(fqName, "fqName");
        return kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations.DefaultImpls.findAnnotation(this, fqName);
    }

    @Override
    public String toString() {
        return this.annotationList.toString();
    }
}
