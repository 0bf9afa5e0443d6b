/*
 * Declares a node type that resolves bindings, compares itself with other elements and filters
 * member descriptors through a name mapper. Its nested helpers wrap a string name and route
 * visitor dispatch to visitElement.
 */
package unnamed;

import java.util.Collection;

/**
 * The type Element.
 */
public interface Element extends AnnotatedTypeNode {

  BindingResult resolveBinding(ClassDescriptor2 descriptor);

  boolean isEquivalentTo(Element other);

  Scope getScope();

  Collection<ClassDescriptor2> filterMembers(ClassDescriptor2 descriptor, Mapper<? super ClassKey, Boolean> nameFilter);

  final class Name<T> {
    public final String value;

    public Name(String name) {
      this.value = name;
    }

    @Override
    public String toString() {
      return value;
    }
  }

  final class VisitorUtil {

    /**
     * Double dispatch goes only through visitElement, so the visitor's handling of this element is
     * chosen by the visitor rather than by the element.
     */
    public static <R, D> R accept(Element element, Visitor<R, D> visitor, D data) {
      return visitor.visitElement(element, data);
    }

    /**
     * Returns null for every element, whatever is passed in.
     */
    public static AnnotatedTypeNode defaultParent(Element element) {
      return null;
    }
  }
}
