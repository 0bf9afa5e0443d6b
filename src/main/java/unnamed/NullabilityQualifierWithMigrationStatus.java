/*
 * Immutable value pairing a non-null NullabilityKind with a flag saying the qualifier applies only
 * to warnings. copy, equals, hashCode and toString all use both fields. The static copy$default
 * and the marker constructor fill omitted arguments from a bitmask, where bit 1 stands for the
 * qualifier and bit 2 for the flag.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class NullabilityQualifierWithMigrationStatus {
    public final NullabilityKind qualifier;
    public final boolean isForWarningOnly;

    /**
     * With mask 2 and kind K, the result is copy(K, this.isForWarningOnly). Mask 3 copies both
     * fields and ignores the passed values.
     */
    public static NullabilityQualifierWithMigrationStatus copy$default(NullabilityQualifierWithMigrationStatus nullabilityQualifierWithMigrationStatus, NullabilityKind nullabilityKind, boolean z, int i, Object obj) {
        if ((i & 1) != 0) {
            nullabilityKind = nullabilityQualifierWithMigrationStatus.qualifier;
        }
        if ((i & 2) != 0) {
            z = nullabilityQualifierWithMigrationStatus.isForWarningOnly;
        }
        return nullabilityQualifierWithMigrationStatus.copy(nullabilityKind, z);
    }


    public final NullabilityKind getQualifier() {
        return this.qualifier;
    }


    public final boolean isForWarningOnly() {
        return this.isForWarningOnly;
    }

    public NullabilityQualifierWithMigrationStatus(NullabilityKind nullabilityKind, boolean z) {
        Intrinsics.checkParameterIsNotNull(nullabilityKind, "qualifier");
        this.qualifier = nullabilityKind;
        this.isForWarningOnly = z;
    }

    public NullabilityQualifierWithMigrationStatus(NullabilityKind nullabilityKind, boolean z, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 2 set means the flag was omitted, so it becomes false whatever z holds.
        this(nullabilityKind, (i & 2) != 0 ? false : z);
    }

    public final NullabilityQualifierWithMigrationStatus copy(NullabilityKind nullabilityKind, boolean z) {
        Intrinsics.checkParameterIsNotNull(nullabilityKind, "qualifier");
        return new NullabilityQualifierWithMigrationStatus(nullabilityKind, z);
    }

    /**
     * Equal when it is the same object, or when both the qualifier (by its equals) and the flag
     * match.
     */
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof NullabilityQualifierWithMigrationStatus) {
                NullabilityQualifierWithMigrationStatus nullabilityQualifierWithMigrationStatus = (NullabilityQualifierWithMigrationStatus) obj;
                if (!Intrinsics.areEqual(this.qualifier, nullabilityQualifierWithMigrationStatus.qualifier) || this.isForWarningOnly != nullabilityQualifierWithMigrationStatus.isForWarningOnly) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    /**
     * Qualifier hash times 31, plus 1 when the flag is set: a qualifier hash of 10 with the flag
     * gives 311.
     */
    public int hashCode() {
        NullabilityKind nullabilityKind = this.qualifier;
        int hashCode = (nullabilityKind != null ? nullabilityKind.hashCode() : 0) * 31;
        boolean z = this.isForWarningOnly;
        if (z) {
            z = true;
        }
        return hashCode + (z ? 1 : 0);
    }

    public String toString() {
        return "NullabilityQualifierWithMigrationStatus(qualifier=" + this.qualifier + ", isForWarningOnly=" + this.isForWarningOnly + ")";
    }
}
