/*
 * Lookup tables from Variance ordinals to small case numbers, filled once at class load. The first
 * maps INVARIANT, IN_VARIANCE and OUT_VARIANCE to 1, 2 and 3. The second maps only IN_VARIANCE and
 * OUT_VARIANCE to 1 and 2. Entries that are never set stay 0.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.types.Variance;

public final class VarianceSwitchMap2 {
    public static final int[] $SwitchMap$unnamed$Variance = new int[Variance.values().length];
    public static final int[] $SwitchMap$unnamed$Variance$;

    static {
        $SwitchMap$unnamed$Variance[Variance.INVARIANT.ordinal()] = 1;
        Variance inVariance = Variance.IN_VARIANCE;
        $SwitchMap$unnamed$Variance[inVariance.ordinal()] = 2;
        Variance outVariance = Variance.OUT_VARIANCE;
        $SwitchMap$unnamed$Variance[outVariance.ordinal()] = 3;
        $SwitchMap$unnamed$Variance$ = new int[Variance.values().length];
        $SwitchMap$unnamed$Variance$[inVariance.ordinal()] = 1;
        $SwitchMap$unnamed$Variance$[outVariance.ordinal()] = 2;
    }
}
