/*
 * Merges lookups across several FragmentProviders held in the stored list, which is the caller's
 * list itself. Fragment lookups are concatenated in provider order and keep duplicates.
 * Sub-package lookups are unioned into a HashSet, which drops duplicates and does not keep order.
 * An empty provider list gives empty results from both methods.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;

public final class CompositeFragmentProvider implements FragmentProvider {
    public final List<FragmentProvider> providers;

    public CompositeFragmentProvider(List<? extends FragmentProvider> providers) {
        NullChecks.checkParameterNotNull(providers, "providers");
        // The unchecked cast is harmless here because the list is only read from.
        this.providers = (List<FragmentProvider>) providers;
    }

    @Override
    public List<LoopNode> findPackageFragments(ClassDescriptor2 fqName) {
        NullChecks.checkParameterNotNull(fqName, "fqName");
        ArrayList arrayList = new ArrayList();
        for (FragmentProvider provider : this.providers) {
            arrayList.addAll(provider.findPackageFragments(fqName));
        }
        return CollectionsUtils.toList(arrayList);
    }

    @Override
    public Collection<ClassDescriptor2> getSubPackagesOf(ClassDescriptor2 fqName, Mapper<? super ClassKey, Boolean> nameFilter) {
        NullChecks.checkParameterNotNull(fqName, "fqName");
        NullChecks.checkParameterNotNull(nameFilter, "nameFilter");
        HashSet<ClassDescriptor2> hashSet = new HashSet<>();
        for (FragmentProvider provider : this.providers) {
            hashSet.addAll(provider.getSubPackagesOf(fqName, nameFilter));
        }
        return hashSet;
    }
}
