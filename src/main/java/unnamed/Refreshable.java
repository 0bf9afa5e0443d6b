/*
 * Single-method callback for objects that reload their content on request.
 */
package unnamed;

public interface Refreshable {
    void refresh();
}
