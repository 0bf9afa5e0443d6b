/*
 * Declarations that expose a reflected element get their annotation lookups from the static
 * helper. getAnnotations reads the element's declared annotations and converts the whole array
 * into wrapper objects. It falls back to an empty list whenever the element, the array or the
 * converted list is null. findAnnotation scans the same array for the annotation whose fully
 * qualified name matches, and returns null if nothing matches or there is no element.
 * isDeprecatedInPlace reports false for every receiver.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.AnnotatedElement;
import java.util.List;
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectJavaAnnotation;
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectJavaAnnotationOwnerKt;
import kotlin.collections.CollectionsKt;
import kotlin.reflect.jvm.internal.impl.name.FqName;
import kotlin.jvm.internal.Intrinsics;

/**
 * A declaration whose annotations are read from a reflected element.
 */
public interface AnnotatedDeclaration extends AnnotationOwner {
    /**
     * May return null; both helpers then treat the declaration as having no annotations.
     */
    public AnnotatedElement getAnnotatedElement();

    public static final class AnnotatedDeclarationHelper {
        public static List<ReflectJavaAnnotation> getAnnotations(AnnotatedDeclaration receiver) {
            AnnotatedElement element = receiver.getAnnotatedElement();
            if (element != null) {
                // Only annotations declared directly on the element are read, so inherited ones
                // are not included.
                Annotation[] declaredAnnotations = element.getDeclaredAnnotations();
                if (declaredAnnotations != null) {
                    List<ReflectJavaAnnotation> annotations = ReflectJavaAnnotationOwnerKt.getAnnotations(declaredAnnotations);
                    if (annotations != null) {
                        return annotations;
                    }
                }
            }

            return CollectionsKt.emptyList();
        }

        public static ReflectJavaAnnotation findAnnotation(AnnotatedDeclaration receiver, FqName fqName) {
            // fqName must not be null; this check throws before any reflection is done.
            Intrinsics.checkParameterIsNotNull(fqName, "fqName");
            AnnotatedElement element = receiver.getAnnotatedElement();
            if (element != null) {
                Annotation[] declaredAnnotations = element.getDeclaredAnnotations();
                if (declaredAnnotations != null) {
                    return ReflectJavaAnnotationOwnerKt.findAnnotation(declaredAnnotations, fqName);
                }
            }

            return null;
        }

        public static boolean isDeprecatedInPlace(AnnotatedDeclaration receiver) {
            return false;
        }
    }
}
