/*
 * Maps Variance ordinals to case numbers: IN_VARIANCE to 1, INVARIANT to 2, all others 0.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.types.Variance;

public final class VarianceSwitchMap
{
  public static final int[] $SwitchMap$unnamed$b71 = new int[Variance.values().length];
  
  static
  {
    $SwitchMap$unnamed$b71[Variance.IN_VARIANCE.ordinal()] = 1;
    $SwitchMap$unnamed$b71[Variance.INVARIANT.ordinal()] = 2;
  }
}
