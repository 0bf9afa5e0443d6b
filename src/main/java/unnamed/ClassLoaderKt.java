/*
 * Loads a class by its fully qualified name through the given loader. ClassNotFoundException
 * becomes a null result, while other failures from loadClass still propagate.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ClassLoaderKt {
    public static final Class<?> tryLoadClass(ClassLoader classLoader, String fqName) {
        Intrinsics.checkParameterIsNotNull(classLoader, "$this$tryLoadClass");
        Intrinsics.checkParameterIsNotNull(fqName, "fqName");
        try {
            return classLoader.loadClass(fqName);
        } catch (ClassNotFoundException e) {
            return null;
        }
    }
}
