package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.AnnotatedElement;
import java.util.List;

/**
 * A declaration whose annotations are read from a reflected element.
 */
public interface AnnotatedDeclaration extends AnnotationOwner {
    /**
     * May return null. The helpers below treat null as having no annotations.
     */
    public AnnotatedElement getAnnotatedElement();

    public static final class AnnotatedDeclarationHelper {
        /**
         * Never returns null. If the element, its annotations or the converted list is null, it
         * falls back below.
         */
        public static List<ReflectAnnotation> getAnnotations(AnnotatedDeclaration receiver) {
            AnnotatedElement element = receiver.getAnnotatedElement();
            if (element != null) {
                Annotation[] declaredAnnotations = element.getDeclaredAnnotations();
                if (declaredAnnotations != null) {
                    List<ReflectAnnotation> annotations = AnnotationUtils.getAnnotations(declaredAnnotations);
                    if (annotations != null) {
                        return annotations;
                    }
                }
            }

            return CollectionsKt__CollectionsKt.d();
        }

        /**
         * fqName must not be null. The result is null when there is no element or no declared
         * annotations.
         */
        public static ReflectAnnotation findAnnotation(AnnotatedDeclaration receiver, QualifiedName fqName) {
            Intrinsics.c(fqName, "fqName");
            AnnotatedElement element = receiver.getAnnotatedElement();
            if (element != null) {
                Annotation[] declaredAnnotations = element.getDeclaredAnnotations();
                if (declaredAnnotations != null) {
                    return AnnotationUtils.findAnnotation(declaredAnnotations, fqName);
                }
            }

            return null;
        }

        public static boolean isDeprecatedInPlace(AnnotatedDeclaration receiver) {
            // Always false, whatever the receiver.
            return false;
        }
    }
}
