/*
 * Wraps a simple type, handing it to the delegating base class and answering getAnnotations with
 * the annotations supplied at construction; neither argument may be null.
 */
package unnamed;

public final class AnnotatedDelegate extends DelegatingSimpleType {
    public final Annotations annotations;

    @Override
    public Annotations getAnnotations() {
        return annotations;
    }

    public AnnotatedDelegate(SimpleType delegate, Annotations annotations) {
        super(delegate);
        Intrinsics.checkNotNullParameter(delegate, "delegate");
        Intrinsics.checkNotNullParameter(annotations, "annotations");
        this.annotations = annotations;
    }
}
