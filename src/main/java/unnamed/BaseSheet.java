/*
 * Abstract base for sheets that adds nothing to ContextBinder.
 */
package unnamed;

public abstract class BaseSheet extends ContextBinder {
}
