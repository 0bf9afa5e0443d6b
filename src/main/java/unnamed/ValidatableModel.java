/*
 * Root node that can report whether its current state is valid.
 */
package unnamed;

public interface ValidatableModel extends RootNode {

    boolean isValid();
}
