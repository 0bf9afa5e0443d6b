/*
 * Lookup contract for classifiers and descriptors in a member scope. The nested helper fills in
 * default arguments for getContributedDescriptors from a bitmask and then calls the real method.
 */
package unnamed;

import java.util.Collection;

public interface MemberScope2 {
  ComponentHost getContributedClassifier(ClassKey name, LookupLocation location);
  Collection<AnnotatedTypeNode> getContributedDescriptors(DescriptorKindFilter kindFilter, Mapper<? super ClassKey, Boolean> nameFilter);
  final class MemberScopeDefaultsKt {
    /**
     * Bit 0 of $mask selects DescriptorKindFilter.ALL and bit 1 selects the ALL_NAMES name filter;
     * for example, mask 3 replaces both arguments and mask 0 passes both through. A non-null
     * $handler always throws.
     */
    public static Collection getContributedDescriptorsWithDefaults(MemberScope2 _this, DescriptorKindFilter kindFilter, Mapper nameFilter, int $mask, Object $handler) {
      if ($handler != null) {
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getContributedDescriptors");
      }
      if (($mask & 1) != 0) {
        kindFilter = DescriptorKindFilter.ALL;
      }
      if (($mask & 2) != 0) {
        nameFilter = MemberScope.ALL_NAMES.getNameFilter();
      }
      return _this.getContributedDescriptors(kindFilter, nameFilter);
    }
  }
}
