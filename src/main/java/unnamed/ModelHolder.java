package unnamed;

/**
 * Exposes a Model in addition to what HasPool requires.
 */
public interface ModelHolder extends HasPool {

  Model getModel();
}
