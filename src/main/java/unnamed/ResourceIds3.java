/*
 * Holds three fixed integer constants, named for the status-on, status-off and point-title
 * resources.
 */
package unnamed;

public final class ResourceIds3 {
    public static final int statusOnRes = 2131820548;

    public static final int statusOffRes = 2131820883;

    public static final int pointTitleRes = 2131820895;
}
