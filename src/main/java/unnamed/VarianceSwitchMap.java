package unnamed;

public final class VarianceSwitchMap
{
  /**
   * Maps b71 ordinals to case numbers 1 and 2. Every other ordinal maps to 0.
   */
  public static final int[] $SwitchMap$unnamed$b71 = new int[b71.values().length];
  
  static
  {
    $SwitchMap$unnamed$b71[b71.IN_VARIANCE.ordinal()] = 1;
    $SwitchMap$unnamed$b71[b71.INVARIANT.ordinal()] = 2;
  }
}
