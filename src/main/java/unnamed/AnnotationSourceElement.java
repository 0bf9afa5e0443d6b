package unnamed;

import java.lang.annotation.Annotation;

public final class AnnotationSourceElement implements SourceElement {

    public final Annotation annotation;

    public AnnotationSourceElement(Annotation annotation) {
        Intrinsics.c(annotation, "annotation");
        this.annotation = annotation;
    }

    @Override
    public SourceFile getSourceFile() {
        // Always returns the shared NO_SOURCE_FILE constant; no file is kept per annotation.
        SourceFile NO_SOURCE_FILE = SourceFile.NO_SOURCE_FILE;
        Intrinsics.b(NO_SOURCE_FILE, "SourceFile.NO_SOURCE_FILE");
        return NO_SOURCE_FILE;
    }

    public final Annotation getAnnotation() {
        return this.annotation;
    }
}
