package unnamed;

/**
 * Declares no members beyond those inherited from Identifiable.
 */
public interface Container<T> extends Identifiable {
}
