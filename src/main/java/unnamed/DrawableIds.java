/*
 * Exposes one static int constant, backgroundResId, for other code to reference.
 */
package unnamed;

public final class DrawableIds {

    public static final int backgroundResId = 2131230892;
}
