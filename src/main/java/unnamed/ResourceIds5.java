/*
 * Holds two fixed int constants, primaryStyle and secondaryStyle.
 */
package unnamed;

public final class ResourceIds5 {
    public static final int primaryStyle = 2131821072;
    public static final int secondaryStyle = 2131821073;
}
