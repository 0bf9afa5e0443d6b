/*
 * Subtype of ClassDescriptor that adds no members of its own.
 */
package unnamed;

public interface ClassDescriptor3 extends ClassDescriptor{
}
