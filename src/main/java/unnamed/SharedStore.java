/*
 * Holds one process-wide volatile string, which getValue returns unchanged.
 */
package unnamed;

public class SharedStore {
    public static volatile String value;

    public static String getValue() {
        return value;
    }
}
