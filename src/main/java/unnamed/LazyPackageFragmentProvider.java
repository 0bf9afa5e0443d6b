/*
 * Serves ws0 fragments by name. getPackageFragment looks up an eu0 for the name through components
 * and, when one is found, passes the name and a FragmentFactory to packageFragmentCache. a and p
 * both build on that lookup.
 */
package unnamed;

import java.util.List;

public final class LazyPackageFragmentProvider implements zm0 {
    public final is0 components;
    public final u41<oy0, ws0> packageFragmentCache;

    public LazyPackageFragmentProvider(cs0 components) {
        // components wraps the given cs0 together with ns0.a.a and md0.c(null); the cache below is
        // taken from it.
        this.components = new is0(components, ns0.a.a, md0.c(null));
        this.packageFragmentCache = this.components.e().a();
    }

    @Override
    public List<ws0> a(oy0 fqName) {
        return ie0.h(this.getPackageFragment(fqName));
    }

    public final ws0 getPackageFragment(oy0 fqName) {
        final eu0 javaPackage = this.components.a().d().b(fqName);
        // With no eu0 for the name, the result is null and nothing is cached.
        if (javaPackage != null) {
            // Creates the fragment only when the cache has none for this name
            final class FragmentFactory extends yg0<ws0> implements rf0<ws0> {
                @Override
                public final ws0 b() {
                    // The factory builds the fragment from the shared components and the eu0 found
                    // by this lookup.
                    return new ws0(LazyPackageFragmentProvider.this.components, javaPackage);
                }

                public FragmentFactory() {
                    super(0);
                }
            }
            return this.packageFragmentCache.a(fqName, new FragmentFactory());
        }
        return null;
    }

    @Override
    public List<oy0> p(oy0 fqName, cg0<? super sy0, Boolean> nameFilter) {
        ws0 packageFragment = this.getPackageFragment(fqName);
        List<oy0> list = null;
        if (packageFragment != null) {
            list = packageFragment.R0();
        }
        // Falls back to ie0.d() both when no fragment exists and when R0 returns null.
        return (list != null) ? list : ie0.d();
    }
}
