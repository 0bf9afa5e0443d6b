/*
 * Holds four int resource identifiers as compile-time constants, declared out of their named
 * order.
 */
package unnamed;

public final class ResourceIds6 {
    public static final int resIdFirst = 2131099689;
    public static final int resIdFourth = 2131099935;
    public static final int resIdSecond = 2131099794;
    public static final int resIdThird = 2131099917;
}
