/*
 * Three constant modes with no fields or behavior of their own.
 */
package unnamed;

public enum LazyMode {
    SYNCHRONIZED,
    PUBLICATION,
    NONE
}
