/*
 * Maps each LazyThreadSafetyMode ordinal to a switch case number: SYNCHRONIZED is 1, PUBLICATION
 * is 2 and NONE is 3. The array is filled locally and only then published to the static field.
 */
package unnamed;

import kotlin.LazyThreadSafetyMode;

public final class LazyModeSwitchMaps {
    public static final int[] $SwitchMap$unnamed$LazyThreadSafetyMode;

    static {
        int[] arrayOfInt = new int[LazyThreadSafetyMode.values().length];

        arrayOfInt[LazyThreadSafetyMode.SYNCHRONIZED.ordinal()] = 1;
        arrayOfInt[LazyThreadSafetyMode.PUBLICATION.ordinal()] = 2;
        arrayOfInt[LazyThreadSafetyMode.NONE.ordinal()] = 3;
        $SwitchMap$unnamed$LazyThreadSafetyMode = arrayOfInt;
    }
}
