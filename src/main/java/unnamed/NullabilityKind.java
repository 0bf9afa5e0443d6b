package unnamed;

/**
 * Order is NULLABLE, NOT_NULL, FORCE_FLEXIBILITY. Reordering changes ordinal() and values().
 */
public enum NullabilityKind {
    NULLABLE,

    NOT_NULL,

    FORCE_FLEXIBILITY
}
