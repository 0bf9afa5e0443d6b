package unnamed;

/**
 * Holds two fixed integer resource ids as compile-time constants.
 */
public final class DimenResIds {
  public static final int firstResId = 0x7f070050;
  public static final int secondResId = 0x7f070051;
}
