/*
 * Contract for objects that expose a Kotlin reflection Name through getName.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.name.Name;

public interface Named {
    Name getName();
}
