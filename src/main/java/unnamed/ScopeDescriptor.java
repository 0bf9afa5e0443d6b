package unnamed;

/**
 * A descriptor node that can report its enclosing parent scope node.
 */
public interface ScopeDescriptor extends DescriptorNode {
    public DescriptorNode getParentScope();

}
