/*
 * Lookup tables that turn an enum constant's ordinal into a small case number, so a switch over
 * these enums can branch on a plain int. Each array is sized to its enum's constant count. The
 * static block fills the listed constants with 1, 2, 3 and so on in the order written, so
 * CHECK_SUBTYPE_AND_LOWER maps to 2. Any slot that is not assigned stays 0.
 */
package unnamed;

public final class EnumSwitchMaps {
    public static final int[] $SwitchMap$unnamed$TypeCheckerContext$LowerCapturedTypePolicy = new int[TypeCheckerContext.LowerCapturedTypePolicy.values().length];
    public static final int[] $SwitchMap$unnamed$TypeCheckerContext$SupertypesPolicy;
    public static final int[] $SwitchMap$unnamed$Variance;

    static {
        $SwitchMap$unnamed$TypeCheckerContext$LowerCapturedTypePolicy[TypeCheckerContext.LowerCapturedTypePolicy.CHECK_ONLY_LOWER.ordinal()] = 1;
        $SwitchMap$unnamed$TypeCheckerContext$LowerCapturedTypePolicy[TypeCheckerContext.LowerCapturedTypePolicy.CHECK_SUBTYPE_AND_LOWER.ordinal()] = 2;
        $SwitchMap$unnamed$TypeCheckerContext$LowerCapturedTypePolicy[TypeCheckerContext.LowerCapturedTypePolicy.SKIP_LOWER.ordinal()] = 3;
        // The second and third arrays are created here, before their slots are written, because
        // only the first array is created in its field declaration.
        $SwitchMap$unnamed$TypeCheckerContext$SupertypesPolicy = new int[TypeCheckerContext.SupertypesPolicy.values().length];
        $SwitchMap$unnamed$TypeCheckerContext$SupertypesPolicy[TypeCheckerContext.SupertypesPolicy.FORCE_NOT_SUBTYPE.ordinal()] = 1;
        $SwitchMap$unnamed$TypeCheckerContext$SupertypesPolicy[TypeCheckerContext.SupertypesPolicy.TAKE_FIRST_FOR_SUBTYPING.ordinal()] = 2;
        $SwitchMap$unnamed$TypeCheckerContext$SupertypesPolicy[TypeCheckerContext.SupertypesPolicy.CHECK_ANY_OF_THEM.ordinal()] = 3;
        $SwitchMap$unnamed$TypeCheckerContext$SupertypesPolicy[TypeCheckerContext.SupertypesPolicy.INTERSECT_ARGUMENTS_AND_CHECK_AGAIN.ordinal()] = 4;
        $SwitchMap$unnamed$Variance = new int[Variance.values().length];
        $SwitchMap$unnamed$Variance[Variance.INVARIANT.ordinal()] = 1;
        $SwitchMap$unnamed$Variance[Variance.OUT_VARIANCE.ordinal()] = 2;
        $SwitchMap$unnamed$Variance[Variance.IN_VARIANCE.ordinal()] = 3;
    }
}
