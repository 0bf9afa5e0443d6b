/*
 * Enumerates three variance kinds, INVARIANT, IN and OUT, with no extra data.
 */
package unnamed;

public enum Variance2 {
    INVARIANT,
    IN,
    OUT
}
