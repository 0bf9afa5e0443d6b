/*
 * Lookup table used by a switch over qualified-name kinds.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf;

// Maps kind ordinals to switch case numbers.
public final class KindSwitchMap2 {
    /**
     * The table is sized to cover every Kind constant, and any kind not set below keeps 0, so it
     * reaches the switch default. For example, PACKAGE maps to case 2.
     */
    public static final int[] $SwitchMap$unnamed$xw0$c$c_2 = new int[ProtoBuf.QualifiedNameTable.QualifiedName.Kind.values().length];

    static {
        $SwitchMap$unnamed$xw0$c$c_2[ProtoBuf.QualifiedNameTable.QualifiedName.Kind.CLASS.ordinal()] = 1;
        $SwitchMap$unnamed$xw0$c$c_2[ProtoBuf.QualifiedNameTable.QualifiedName.Kind.PACKAGE.ordinal()] = 2;
        $SwitchMap$unnamed$xw0$c$c_2[ProtoBuf.QualifiedNameTable.QualifiedName.Kind.LOCAL.ordinal()] = 3;
    }
}
