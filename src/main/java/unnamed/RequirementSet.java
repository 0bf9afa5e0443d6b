/*
 * Read-only wrapper around a list of ProtoBuf.VersionRequirement entries, read by index. The
 * companion builds a set from a VersionRequirementTable. It returns the shared EMPTY set for a
 * table with no requirements and otherwise wraps the table's requirement list.
 */
package unnamed;

import java.util.List;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class RequirementSet {
    public static final Companion Companion = new Companion(null);
    public static final RequirementSet EMPTY = new RequirementSet(CollectionsKt.emptyList());
    public final List<ProtoBuf.VersionRequirement> requirements;

    public RequirementSet(List<ProtoBuf.VersionRequirement> list) {
        this.requirements = list;
    }


    /**
     * Takes the marker only to tell this constructor apart from the other, and forwards the list
     * as given.
     */
    public RequirementSet(List list, DefaultConstructorMarker defaultConstructorMarker) {
        this(list);
    }


    /**
     * Out-of-range indices return null instead of throwing: with three requirements, 3, 5 and -1
     * all give null.
     */
    public final ProtoBuf.VersionRequirement getRequirement(int i) {
        return CollectionsKt.getOrNull(this.requirements, i);
    }


    public static final RequirementSet getEmpty() {
        return EMPTY;
    }

    public static final class Companion {
        public Companion() {
        }


        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final RequirementSet getEmpty() {
            return RequirementSet.getEmpty();
        }

        public final RequirementSet fromProto(ProtoBuf.VersionRequirementTable requirementTable) {
            Intrinsics.checkParameterIsNotNull(requirementTable, "table");
            // A zero count makes every empty table share the one EMPTY instance.
            if (requirementTable.getRequirementCount() == 0) {
                return getEmpty();
            }
            List<ProtoBuf.VersionRequirement> requirementList = requirementTable.getRequirementList();
            Intrinsics.checkExpressionValueIsNotNull(requirementList, "table.requirementList");
            return new RequirementSet(requirementList, null);
        }
    }
}
