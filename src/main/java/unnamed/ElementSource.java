/*
 * Buildable node whose builder is narrowed to produce ElementSource types.
 */
package unnamed;

public interface ElementSource extends BuildableNode {
    @Override
    BuildableNode.Builder<? extends ElementSource> getBuilder();
}
