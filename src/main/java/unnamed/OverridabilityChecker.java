package unnamed;

public interface OverridabilityChecker {

    Filter getFilter();

    /**
     * Compares two callable members within owner and reports whether one can override the other.
     */
    OverridabilityResult checkOverridability(CallableMember first, CallableMember second, ClassDeclaration owner);

    public static enum OverridabilityResult {
        OVERRIDABLE,
        CONFLICT,
        INCOMPATIBLE,
        UNKNOWN
    }

    public static enum Filter {
        CONFLICTS_ONLY,
        SUCCESS_ONLY,
        BOTH
    }
}
