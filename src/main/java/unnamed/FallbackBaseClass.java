package unnamed;

/**
 * Adds no members; all behaviour comes from the superclass.
 */
public class FallbackBaseClass extends ae {
}
