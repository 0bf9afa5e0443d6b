/*
 * Holds an immutable pair of int bounds with value equality. Factories build open-ended ranges,
 * contains checks nesting, and toString gives a hyphenated form in which an upper bound of
 * Integer.MAX_VALUE prints as empty.
 */
package unnamed;

import com.facebook.common.internal.Preconditions;
import java.util.Locale;

import javax.annotation.Nullable;
import javax.annotation.concurrent.Immutable;

@Immutable
public class IntRange {
  public final int lower;
  public final int upper;

  public IntRange(int lower, int upper) {
    this.lower = lower;
    this.upper = upper;
  }

  /**
   * atLeast(5) gives 5 to Integer.MAX_VALUE, which toString shows as "5-".
   */
  public static IntRange atLeast(int lower) {
    Preconditions.checkArgument(lower >= 0);
    return new IntRange(lower, Integer.MAX_VALUE);
  }

  public static IntRange atMost(int upper) {
    // Zero is rejected, so the narrowest range atMost can build is 0-1.
    Preconditions.checkArgument(upper > 0);
    return new IntRange(0, upper);
  }

  public static String formatBound(int a) {
    return a == Integer.MAX_VALUE ? "" : Integer.toString(a);
  }

  public boolean contains(@Nullable IntRange other) {
    // Both ends are inclusive: 2-8 contains 3-8 but not 1-5, and null is never contained.
    return other != null && lower <= other.lower && upper >= other.upper;
  }

  @Override
  public boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }

    if (!(obj instanceof IntRange)) {
      return false;
    }
    IntRange other = (IntRange) obj;

    return lower == other.lower && upper == other.upper;
  }

  @Override
  public int hashCode() {
    return HashUtil.combineHash(lower, upper);
  }

  @Override
  public String toString() {
    return String.format((Locale) null, "%s-%s", formatBound(lower), formatBound(upper));
  }
}
