/*
 * Singleton factory that wraps a Java element in a source element. The wrapper's config is that
 * same element, and its source file is the no-source-file marker on every call. The element must
 * be a JavaClassElement, because the factory casts it before wrapping.
 */
package unnamed;

public final class DefaultSourceElementFactory implements SourceElementFactory {

    public static final DefaultSourceElementFactory INSTANCE = new DefaultSourceElementFactory();

    @Override
    public ConfigProvider createSourceElement(JavaElement javaElement) {
        Intrinsics.checkNotNullParameter(javaElement, "javaElement");
        // Any JavaElement that is not a JavaClassElement fails here with a ClassCastException.
        return new DefaultSourceElementFactory.JavaSourceElement((JavaClassElement) javaElement);
    }

    public static final class JavaSourceElement implements ConfigProvider {

        public final JavaClassElement javaElement;

        public JavaSourceElement(JavaClassElement javaElement) {
            Intrinsics.checkNotNullParameter(javaElement, "javaElement");
            this.javaElement = javaElement;
        }

        @Override
        public SourceFile getSourceFile() {
            // No real source file is linked, so every wrapper returns the same shared marker.
            SourceFile sourceFile = SourceFile.NO_SOURCE_FILE;
            Intrinsics.checkNotNullExpressionValue(sourceFile, "SourceFile.NO_SOURCE_FILE");
            return sourceFile;
        }

        @Override
        public JavaClassElement getConfig() {
            return this.javaElement;
        }

        @Override
        public String toString() {
            // Prints the nested class's binary name, such as
            // unnamed.DefaultSourceElementFactory$JavaSourceElement, then a colon and the wrapped
            // element's text.
            return DefaultSourceElementFactory.JavaSourceElement.class.getName() + ": " + this.getConfig().toString();
        }
    }

}
