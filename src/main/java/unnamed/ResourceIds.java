/*
 * Holds seven fixed int constants named for an icon, a subtitle, a title and four further
 * resources. They are assigned in a static initializer, not at declaration, so they are not
 * compile-time constants and readers get them through the fields at runtime.
 */
package unnamed;

public final class ResourceIds {
    public static final int iconId;
    public static final int subtitleId;
    public static final int titleId;
    public static final int resourceIdFirst;
    public static final int resourceIdSecond;
    public static final int resourceIdThird;
    public static final int resourceIdFourth;

    static {
        iconId = 2131099915;
        subtitleId = 2131099928;
        titleId = 2131099943;
        resourceIdFirst = 2131230943;
        resourceIdSecond = 2131231043;
        resourceIdThird = 2131231097;
        resourceIdFourth = 2131231171;
    }
}
