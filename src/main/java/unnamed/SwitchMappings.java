package unnamed;

import kotlin.reflect.jvm.internal.impl.load.kotlin.header.KotlinClassHeader;

// Maps class header kinds to the case indices of a switch over them.
public final class SwitchMappings {
    public static final int[] $SwitchMap$unnamed$KotlinClassHeader$Kind = new int[KotlinClassHeader.Kind.values().length];

    static {
        // Case numbers start at 1, so any kind not listed here keeps 0 and matches no case.
        $SwitchMap$unnamed$KotlinClassHeader$Kind[KotlinClassHeader.Kind.FILE_FACADE.ordinal()] = 1;
        $SwitchMap$unnamed$KotlinClassHeader$Kind[KotlinClassHeader.Kind.MULTIFILE_CLASS_PART.ordinal()] = 2;
        $SwitchMap$unnamed$KotlinClassHeader$Kind[KotlinClassHeader.Kind.MULTIFILE_CLASS.ordinal()] = 3;
    }
}
