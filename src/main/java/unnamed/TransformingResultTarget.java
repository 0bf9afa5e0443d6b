/*
 * Combines the Transformer and ResultTarget2 contracts into one type with no members of its own.
 */
package unnamed;

public interface TransformingResultTarget extends Transformer, ResultTarget2 {}
