/*
 * Abstract base for package fragments that keeps a StorageManager and answers name lookups from
 * the fragment's scope. The constructor passes module and fqName to the superclass and then
 * rejects null arguments; declaresName consults the scope only when it is a LazyMemberScope.
 */
package unnamed;

public abstract class AbstractPackageFragment extends PackageFragmentBase {
  public final StorageManager storageManager;

  public AbstractPackageFragment(ClassDescriptor2 fqName, StorageManager storageManager, Element module) {
    super(module, fqName);
    Intrinsics.checkParameterIsNotNull(fqName, "fqName");
    Intrinsics.checkParameterIsNotNull(storageManager, "storageManager");
    Intrinsics.checkParameterIsNotNull(module, "module");
    this.storageManager = storageManager;
  }

  /**
   * Returns true only when getScope() is a LazyMemberScope whose classifier names contain the
   * name; any other scope type gives false.
   */
  public boolean declaresName(ClassKey name) {
    Intrinsics.checkParameterIsNotNull(name, "name");
    MemberScope m = getScope();
    return (m instanceof LazyMemberScope) && (((LazyMemberScope) m).getClassifierNames().contains(name));
  }

  public abstract ClassDescriptorProvider getMemberScope();
}
