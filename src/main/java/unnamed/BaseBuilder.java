/*
 * Stores a builder target through a chainable setter; subclasses implement build.
 */
package unnamed;

public abstract class BaseBuilder<B extends BuilderTarget> {

  public B target;

  public BaseBuilder setTarget(B builderTarget) {
    this.target = builderTarget;

    return this;
  }

  public abstract void build();
}
