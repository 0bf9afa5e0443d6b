package unnamed;

public final class KindSwitchMap {
    /**
     * Maps kl0.d ordinals to case 1 or 2. Other constants stay 0.
     */
    public static final int[] $SwitchMap$unnamed$kl0$d = new int[kl0.d.values().length];

    static {
        $SwitchMap$unnamed$kl0$d[kl0.d.Function.ordinal()] = 1;
        $SwitchMap$unnamed$kl0$d[kl0.d.SuspendFunction.ordinal()] = 2;
    }
}
