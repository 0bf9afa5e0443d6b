package unnamed;

public final class ClassLoaderKt {
    /**
     * Returns null instead of throwing when the class cannot be found.
     */
    public static final Class<?> tryLoadClass(ClassLoader classLoader, String fqName) {
        xg0.c(classLoader, "$this$tryLoadClass");
        xg0.c(fqName, "fqName");
        try {
            return classLoader.loadClass(fqName);
        } catch (ClassNotFoundException e) {
            return null;
        }
    }
}
