/*
 * Holds the FqName of the kotlin.reflect package, built once in the static initializer and
 * returned by getFqName.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.name.FqName;

public final class KotlinReflectNames {

    public static final FqName KOTLIN_REFLECT;

    public static final FqName getFqName() {
        return KOTLIN_REFLECT;
    }

    static {
        KOTLIN_REFLECT = new FqName("kotlin.reflect");
    }
}
