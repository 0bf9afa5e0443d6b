package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Abstract base with no state. Both constructors end in the no-argument one.
 */
public abstract class AbstractBase {
    // Overload taking the default-argument constructor marker.
    public AbstractBase(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    public AbstractBase() {
    }

}
