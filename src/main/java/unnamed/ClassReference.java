/*
 * Wraps a Java class as a ClassHolder whose equality, hash and text come from that class alone.
 * The module name is null-checked but not kept.
 */
package unnamed;

public final class ClassReference implements ClassHolder {
    public final Class<?> jClass;

    public ClassReference(Class<?> jClass, String moduleName) {
        Intrinsics.checkParameterIsNotNull(jClass, "jClass");
        Intrinsics.checkParameterIsNotNull(moduleName, "moduleName");
        this.jClass = jClass;
    }

    @Override // unnamed.ClassHolder
    public Class<?> getJClass() {
        return this.jClass;
    }

    @Override
    public boolean equals(Object obj) {
        // Two references are equal exactly when their wrapped classes are equal, which keeps
        // equals consistent with hashCode.
        return (obj instanceof ClassReference) && Intrinsics.areEqual(getJClass(), ((ClassReference) obj).getJClass());
    }

    @Override
    public int hashCode() {
        return getJClass().hashCode();
    }

    @Override
    public String toString() {
        return getJClass().toString() + " (Kotlin reflection is not available)";
    }
}
