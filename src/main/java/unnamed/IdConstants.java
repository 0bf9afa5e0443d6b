/*
 * Holds three consecutive integer id constants, each assigned once in a static initializer.
 */
package unnamed;

public final class IdConstants {
    public static final int idFirst;
    public static final int idSecond;
    public static final int idThird;

    static {
        idFirst = 2131296930;
        idSecond = 2131296931;
        idThird = 2131296932;
    }
}
