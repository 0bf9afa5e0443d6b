/*
 * Single-method contract for objects that can be disposed.
 */
package unnamed;

public interface Disposable3 {
    void dispose();
}
