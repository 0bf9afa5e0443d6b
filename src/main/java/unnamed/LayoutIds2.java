/*
 * Holds two fixed integer constants as public static final fields.
 */
package unnamed;

public final class LayoutIds2 {
  public final static int layoutOne = 2131493180;

  public final static int layoutTwo = 2131493205;
}
