package unnamed;

/**
 * A named, annotated type node with nullable and not-null variants that accepts a visitor.
 */
public interface AnnotatedTypeNode extends Named, Annotated {

    AnnotatedTypeNode makeNullable();

    AnnotatedTypeNode makeNotNullable();

    <R, D> R accept(Visitor<R, D> visitor, D data);
}
