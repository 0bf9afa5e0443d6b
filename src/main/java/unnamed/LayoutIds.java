/*
 * Holds one integer resource identifier, set once in the static initializer.
 */
package unnamed;

public final class LayoutIds {
    public static final int layoutId;

    static {
        layoutId = 2130771985;
    }
}
