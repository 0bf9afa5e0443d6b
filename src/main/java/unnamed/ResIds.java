package unnamed;

/**
 * Holds a single integer resource id as a compile-time constant.
 */
public final class ResIds {

  public static final int layoutResId = 0x7f0400d1;
}
