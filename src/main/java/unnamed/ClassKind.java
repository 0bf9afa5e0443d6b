package unnamed;

/**
 * Class kind.
 */
public enum ClassKind {
    /**
     * The class.
     */
    CLASS,
    /**
     * The interface.
     */
    INTERFACE,
    /**
     * The enum class.
     */
    ENUM_CLASS,
    /**
     * The enum entry.
     */
    ENUM_ENTRY,
    /**
     * The annotation class.
     */
    ANNOTATION_CLASS,
    /**
     * The object declaration.
     */
    OBJECT;

    /**
     * True only for ENUM_ENTRY and OBJECT, the single-instance kinds; every other kind, ENUM_CLASS
     * included, returns false.
     */
    public final boolean isSingleton() {
        switch (this) {
            case ENUM_ENTRY:
            case OBJECT: {
                return true;
            }
            default: {
                return false;
            }
        }
    }

}
