/*
 * A base visitor that sends each node kind to a small set of fallback handlers. Most kinds,
 * including switch by way of visitRoot, end in visitNode, which returns null. Call and return
 * nodes go to visitUnknown, which throws. Subclasses override only the kinds they need.
 */
package unnamed;

public class DefaultVisitor<R,D> implements Visitor<R,D> {

  @Override
  public R visitLeaf(LeafNode tree, D data) {
    return visitNode(tree, data);
  }

  @Override
  public R visitCall(CallNode tree, D data) {
    return visitUnknown(tree, data);
  }

  @Override
  public R visitBlock(BindingResult tree, D data) {
    return visitNode(tree, data);
  }

  @Override
  public R visitIf(IfNode tree, D data) {
    return visitNode(tree, data);
  }

  @Override
  public R visitLoop(LoopNode tree, D data) {
    return visitNode(tree, data);
  }

  @Override
  public R visitReturn(ReturnNode tree, D data) {
    return visitUnknown(tree, data);
  }

  @Override
  public R visitCast(Element tree, D data) {
    return visitNode(tree, data);
  }

  @Override
  public R visitSwitch(SwitchNode specializedNode, D data) {
    // Switch nodes pass through visitRoot, so overriding visitRoot also changes how switches are
    // handled.
    return visitRoot(specializedNode, data);
  }

  @Override
  public R visitThrow(ThrowNode specializedNode, D data) {
    return visitNode(specializedNode, data);
  }

  @Override
  public R visitTry(TryNode tryNode, D data) {
    return visitNode(tryNode, data);
  }

  /**
   * This is the default result for every kind routed here, so an unoverridden visit yields null.
   */
  public R visitNode(AnnotatedTypeNode node, D data) {
    return null;
  }

  public R visitRoot(RootNode specializedNode, D data) {
    return visitNode(specializedNode, data);
  }

  @Override
  public R visitUnknown(UnknownNode unknownNode, D data) {
    // Call and return nodes end here unless they are overridden, so a subclass that leaves them
    // alone fails with NullPointerException when it meets one.
    throw new NullPointerException();
  }
}
