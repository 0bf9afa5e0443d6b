/*
 * Adds no members to BaseListener; it only introduces a distinct listener type.
 */
package unnamed;

public interface CacheListener extends BaseListener {}
