/*
 * Source element wrapping a Java annotation instance. It reports no real containing file and
 * always returns SourceFile.NO_SOURCE_FILE.
 */
package unnamed;

import java.lang.annotation.Annotation;
import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement;
import kotlin.reflect.jvm.internal.impl.descriptors.SourceFile;
import kotlin.jvm.internal.Intrinsics;

public final class AnnotationSourceElement implements SourceElement {

    public final Annotation annotation;

    public AnnotationSourceElement(Annotation annotation) {
        // A null annotation throws here, before the field is set.
        Intrinsics.checkParameterIsNotNull(annotation, "annotation");
        this.annotation = annotation;
    }

    @Override
    public SourceFile getContainingFile() {
        SourceFile NO_SOURCE_FILE = SourceFile.NO_SOURCE_FILE;
        // Asserts that the platform constant is non-null before returning it.
        Intrinsics.checkExpressionValueIsNotNull(NO_SOURCE_FILE, "SourceFile.NO_SOURCE_FILE");
        return NO_SOURCE_FILE;
    }

    public final Annotation getAnnotation() {
        return this.annotation;
    }
}
