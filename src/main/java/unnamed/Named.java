package unnamed;

/**
 * Implemented by anything that exposes a ClassKey as its name.
 */
public interface Named {
    ClassKey getName();
}
