package unnamed;

/**
 * Implementers expose the KotlinType instance returned by getPool.
 */
public interface HasPool {
    KotlinType getPool();
}
