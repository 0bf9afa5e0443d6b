/*
 * Declares two access levels, READ_ONLY and MUTABLE, with no further state or behavior.
 */
package unnamed;

public enum AccessMode {

    READ_ONLY,
    MUTABLE,
}
