/*
 * Holds four integer resource id constants, each set once in the static initializer and never
 * changed afterwards.
 */
package unnamed;

public final class ResourceIds {
    public static final int resourceIdFirst;
    public static final int resourceIdSecond;
    public static final int resourceIdThird;
    public static final int resourceIdFourth;

    static {
        resourceIdFirst = 2131230943;
        resourceIdSecond = 2131231043;
        resourceIdThird = 2131231097;
        resourceIdFourth = 2131231171;
    }
}
