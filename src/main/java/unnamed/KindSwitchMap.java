/*
 * Maps each FunctionClassKind ordinal to a switch case number: Function to 1, SuspendFunction to
 * 2, and every other kind stays 0.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.builtins.functions.FunctionClassKind;

public final class KindSwitchMap {
    public static final int[] $SwitchMap$unnamed$kl0$d = new int[FunctionClassKind.values().length];

    static {
        $SwitchMap$unnamed$kl0$d[FunctionClassKind.Function.ordinal()] = 1;
        $SwitchMap$unnamed$kl0$d[FunctionClassKind.SuspendFunction.ordinal()] = 2;
    }
}
