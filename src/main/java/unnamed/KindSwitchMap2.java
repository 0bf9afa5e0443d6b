package unnamed;

// Maps kind ordinals to switch case numbers.
public final class KindSwitchMap2 {
    /**
     * The array is sized to all kinds. A kind not listed maps to 0, which matches no case.
     */
    public static final int[] $SwitchMap$unnamed$xw0$c$c_2 = new int[xw0.c.c_2.values().length];

    static {
        $SwitchMap$unnamed$xw0$c$c_2[xw0.c.c_2.CLASS.ordinal()] = 1;
        $SwitchMap$unnamed$xw0$c$c_2[xw0.c.c_2.PACKAGE.ordinal()] = 2;
        $SwitchMap$unnamed$xw0$c$c_2[xw0.c.c_2.LOCAL.ordinal()] = 3;
    }
}
