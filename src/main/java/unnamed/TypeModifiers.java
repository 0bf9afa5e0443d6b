/*
 * Immutable bundle of type flags and three optional substitute links, where getVarianceSubstitute
 * picks one link by variance. The masked constructor swaps defaulted arguments before delegating.
 * DEFAULT must be initialised before DEFAULT_WITH_PARENT, because the latter stores it in all
 * three links.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.reflect.jvm.internal.impl.types.Variance;
import kotlin.jvm.internal.Intrinsics;

public final class TypeModifiers {

    public final boolean nullable;

    public final boolean definitelyNotNull;

    public final boolean reified;

    public final boolean flexible;

    public final boolean starProjection;

    /**
     * Substitute for variances other than IN and OUT; when null, the object itself is used.
     */
    public final TypeModifiers abbreviation;

    public final boolean marked;

    public final TypeModifiers inVarianceType;

    public final TypeModifiers outVarianceType;

    public TypeModifiers(boolean nullable, boolean definitelyNotNull, boolean reified, boolean flexible, boolean starProjection, TypeModifiers abbreviation, boolean marked, TypeModifiers inVarianceType, TypeModifiers outVarianceType) {

        this.nullable = nullable;
        this.definitelyNotNull = definitelyNotNull;
        this.reified = reified;
        this.flexible = flexible;
        this.starProjection = starProjection;
        this.abbreviation = abbreviation;
        this.marked = marked;
        this.inVarianceType = inVarianceType;
        this.outVarianceType = outVarianceType;
    }

    /**
     * Mask 511 sets all nine bits, so the passed values are ignored and DEFAULT has nullable,
     * definitelyNotNull and marked true, the other flags false, and all three links null.
     */
    public static final TypeModifiers DEFAULT = new TypeModifiers(false, false, false, false, false, (TypeModifiers) null, false, (TypeModifiers) null, (TypeModifiers) null, 511, (DefaultConstructorMarker) null);

    /**
     * Mask 476 sets bits 4, 8, 16, 64, 128 and 256 but not 1, 2 or 32. So nullable and
     * definitelyNotNull stay false, marked becomes true, abbreviation keeps DEFAULT, and both
     * variance links copy it.
     */
    public static final TypeModifiers DEFAULT_WITH_PARENT = new TypeModifiers(false, false, false, false, (boolean) false, DEFAULT, false, (TypeModifiers) null, (TypeModifiers) null, 476, (DefaultConstructorMarker) null);

    public final boolean isNullable() {
        return this.nullable;
    }

    public final boolean isDefinitelyNotNull() {
        return this.definitelyNotNull;
    }

    public final boolean isReified() {
        return this.reified;
    }

    public final boolean isMarked() {
        return this.marked;
    }

    /**
     * IN_VARIANCE takes inVarianceType, OUT_VARIANCE takes outVarianceType, and any other variance
     * takes abbreviation. Whichever is chosen, a null falls back to this.
     */
    public final TypeModifiers getVarianceSubstitute(Variance effectiveVariance) {

        Intrinsics.checkNotNullParameter(effectiveVariance, "effectiveVariance");
        TypeModifiers substitute;

        switch (effectiveVariance) {
            case IN_VARIANCE:
                TypeModifiers inType = this.inVarianceType;
                substitute = inType != null ? inType : this;
                break;
            case OUT_VARIANCE:
                TypeModifiers outType = this.outVarianceType;
                substitute = outType != null ? outType : this;
                break;
            // INVARIANT lands here; for example, DEFAULT_WITH_PARENT yields DEFAULT for every
            // variance, while DEFAULT yields itself.
            default:
                TypeModifiers abbreviationType = this.abbreviation;
                substitute = abbreviationType != null ? abbreviationType : this;
        }

        return substitute;

    }

    public final TypeModifiers withDefinitelyNotNull() {

        // Always builds a new object, even when definitelyNotNull is already true; the three links
        // refer to the same objects as before.
        return new TypeModifiers(this.nullable, true, this.reified, this.flexible, this.starProjection, this.abbreviation, this.marked, this.inVarianceType, this.outVarianceType);
    }

    // Each bit set in mask replaces the matching argument with its default value.
    public TypeModifiers(boolean nullable, boolean definitelyNotNull, boolean reified, boolean flexible, boolean starProjection, TypeModifiers abbreviation, boolean marked, TypeModifiers inVarianceType, TypeModifiers outVarianceType, int mask, DefaultConstructorMarker marker) {
        // Bits 1 to 256 map to the nine arguments in order. Bits 128 and 256 set a variance link
        // to the abbreviation as resolved under bit 32, so with bit 32 also set the link becomes
        // null.
        this((mask & 1) != 0 ? true : nullable,
                (mask & 2) != 0 ? true : definitelyNotNull,
                (mask & 4) != 0 ? false : reified,
                (mask & 8) != 0 ? false : flexible,
                (mask & 16) != 0 ? false : starProjection,
                (mask & 32) != 0 ? null : abbreviation,
                (mask & 64) != 0 ? true : marked,
                (mask & 128) != 0 ? ((mask & 32) != 0 ? null : abbreviation) : inVarianceType,
                (mask & 256) != 0 ? ((mask & 32) != 0 ? null : abbreviation) : outVarianceType);
    }
}
