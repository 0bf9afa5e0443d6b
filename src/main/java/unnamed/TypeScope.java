package unnamed;

/**
 * Declares two scope kinds, SUPERTYPE and COMMON, with no further state.
 */
public enum TypeScope {

    SUPERTYPE,
    COMMON,

}
