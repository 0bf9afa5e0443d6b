package unnamed;

import kotlin.reflect.jvm.internal.impl.types.KotlinType;

/**
 * Exposes a single accessor returning the pool as a KotlinType.
 */
public interface HasPool {
    KotlinType getPool();
}
