/*
 * Holds one theme resource id, assigned once in the static initializer.
 */
package unnamed;

public final class ThemeIds {

    public static final int themeResId;

    static {
        themeResId = 2130771991;
    }
}
