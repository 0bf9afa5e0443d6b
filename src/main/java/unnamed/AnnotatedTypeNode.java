/*
 * Named, annotated node that can give nullable and non-nullable forms of itself and accepts a
 * descriptor visitor with extra data.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotated;
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptorVisitor;

public interface AnnotatedTypeNode extends Named, Annotated {

    AnnotatedTypeNode makeNullable();

    AnnotatedTypeNode makeNotNullable();

    <R, D> R accept(DeclarationDescriptorVisitor<R, D> visitor, D data);
}
