package unnamed;

import java.util.Iterator;
import java.util.List;

/**
 * Annotation group backed by a plain list.
 */
public final class Annotations implements AnnotationGroup {
    public final List<ResolverHost> annotationList;

    public Annotations(List<? extends ResolverHost> annotations) {
        Intrinsics.checkParameterIsNotNull(annotations, "annotations");
        // The list is stored without copying, so later changes to it show through here.
        this.annotationList = (List<ResolverHost>) annotations;
    }

    @Override
    public Iterator<ResolverHost> iterator() {
        return this.annotationList.iterator();
    }

    @Override
    public boolean isEmpty() {
        return this.annotationList.isEmpty();
    }

    @Override
    public boolean hasAnnotation(ClassDescriptor2 fqName) {
        Intrinsics.checkParameterIsNotNull(fqName, "fqName");
        // Both lookups defer to AnnotationGroup's default implementations over this group.
        return AnnotationGroup.DefaultImpls.hasAnnotation(this, fqName);
    }

    @Override
    public ResolverHost findAnnotation(ClassDescriptor2 fqName) {
        Intrinsics.checkParameterIsNotNull(fqName, "fqName");
        return AnnotationGroup.DefaultImpls.findAnnotation(this, fqName);
    }

    @Override
    public String toString() {
        // Prints the list of annotations.
        return this.annotationList.toString();
    }
}
