package unnamed;

/**
 * A declaration node with a parent host, a type constructor and a member scope.
 */
public interface ComponentHost extends DeclarationNode {
    ComponentHost getParentHost();

    TypeConstructor getTypeConstructor();

    ScopeHandle getMemberScope();
}
