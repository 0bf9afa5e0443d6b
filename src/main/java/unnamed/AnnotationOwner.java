package unnamed;

/**
 * Implemented by anything that exposes its AnnotationSet through getAnnotations.
 */
public interface AnnotationOwner {
    AnnotationSet getAnnotations();
}
