/*
 * Contract for deciding how one callable relates to another within an owning class, giving one of
 * four results. It also exposes a Filter choosing conflicts only, successes only, or both.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;

public interface OverridabilityChecker {

    Filter getFilter();

    OverridabilityResult checkOverridability(CallableDescriptor first, CallableDescriptor second, ClassDescriptor owner);

    public static enum OverridabilityResult {
        OVERRIDABLE,
        CONFLICT,
        INCOMPATIBLE,
        UNKNOWN
    }

    public static enum Filter {
        CONFLICTS_ONLY,
        SUCCESS_ONLY,
        BOTH
    }
}
