/*
 * Maps each ClassHeader.Kind ordinal to a fixed branch number from 1 to 6, so a switch on a kind
 * can index this array instead of the enum.
 */
package unnamed;

public final class KindSwitchMap {
    // Switch branch index for each class header kind, indexed by ordinal.
    public static final int[] $SwitchMap$unnamed$ClassHeader$Kind = new int[ClassHeader.Kind.values().length];

    static {
        // Any kind ordinal not assigned below keeps the array default of 0.
        $SwitchMap$unnamed$ClassHeader$Kind[ClassHeader.Kind.FILE_FACADE.ordinal()] = 1;
        $SwitchMap$unnamed$ClassHeader$Kind[ClassHeader.Kind.MULTIFILE_CLASS.ordinal()] = 2;
        $SwitchMap$unnamed$ClassHeader$Kind[ClassHeader.Kind.MULTIFILE_CLASS_PART.ordinal()] = 3;
        $SwitchMap$unnamed$ClassHeader$Kind[ClassHeader.Kind.SYNTHETIC_CLASS.ordinal()] = 4;
        $SwitchMap$unnamed$ClassHeader$Kind[ClassHeader.Kind.UNKNOWN.ordinal()] = 5;
        $SwitchMap$unnamed$ClassHeader$Kind[ClassHeader.Kind.CLASS.ordinal()] = 6;
    }
}
