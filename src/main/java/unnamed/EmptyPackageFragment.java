/*
 * Models a package known only by its qualified name and holding nothing. getMembers,
 * getSubPackages and getAnnotations all return the result of the same
 * CollectionsKt__CollectionsKt.d() call. isDeprecated is always false and findAnnotation always
 * returns null. Equality and hashing use the name alone.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

public final class EmptyPackageFragment extends ReflectElementBase implements PackageElement {
    public final ClassDescriptor2 fqName;

    public EmptyPackageFragment(ClassDescriptor2 classDescriptor2) {
        super();
        Intrinsics.c(classDescriptor2, "fqName");
        this.fqName = classDescriptor2;
    }

    @Override
    public ClassDescriptor2 getFqName() {
        return this.fqName;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        // The class is final, so the instanceof test matches only other EmptyPackageFragment
        // objects; their names are then compared through Intrinsics.a.
        return (obj instanceof EmptyPackageFragment) && Intrinsics.a(getFqName(), ((EmptyPackageFragment) obj).getFqName());
    }

    @Override
    public int hashCode() {
        return getFqName().hashCode();
    }

    @Override
    public Collection<OrderInfo> getMembers(Mapper<? super ClassKey, Boolean> mapper) {
        Intrinsics.c(mapper, "nameFilter");
        // The filter is not applied, so every filter gives the same result.
        return CollectionsKt__CollectionsKt.d();
    }

    @Override // java.lang.Object
    public String toString() {
        // Gives the runtime class name, then ": ", then the name's string form, for example
        // "unnamed.EmptyPackageFragment: " followed by the name.
        return "" + EmptyPackageFragment.class.getName() + ": " + getFqName();
    }

    @Override
    public Collection<PackageElement> getSubPackages() {
        return CollectionsKt__CollectionsKt.d();
    }

    @Override
    public List<ClassDescriptor> getAnnotations() {
        return CollectionsKt__CollectionsKt.d();
    }

    @Override
    public boolean isDeprecated() {
        return false;
    }

    @Override
    public Void findAnnotation(ClassDescriptor2 classDescriptor2) {
        Intrinsics.c(classDescriptor2, "fqName");
        // The Void return type allows only null, so no name ever finds an annotation.
        return null;
    }
}
