package unnamed;

/**
 * Common parent of the view callbacks a presenter reports to.
 */
public interface BaseListener {
}
