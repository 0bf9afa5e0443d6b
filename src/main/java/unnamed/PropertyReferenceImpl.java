/*
 * Equality, hashing and text for Kotlin property references. Two references are equal when owner,
 * name, signature and bound receiver all match. Any other KProperty is compared against the result
 * of compute().
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.CallableReference;
import kotlin.reflect.KCallable;
import kotlin.reflect.KProperty;

public abstract class PropertyReferenceImpl extends CallableReference implements KProperty {
    @Override
    public boolean equals(Object that) {
        if (that == this) {
            return true;
        }
        if (that instanceof PropertyReferenceImpl) {
            PropertyReferenceImpl propertyReferenceImpl = (PropertyReferenceImpl) that;
            return getOwner().equals(propertyReferenceImpl.getOwner()) && getName().equals(propertyReferenceImpl.getName()) && getSignature().equals(propertyReferenceImpl.getSignature()) && Intrinsics.areEqual(getBoundReceiver(), propertyReferenceImpl.getBoundReceiver());
        }
        if (that instanceof KProperty) {
            // The comparison is handed to the other object's equals, called with compute() as its
            // argument.
            return that.equals(compute());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The bound receiver is left out of the hash; equal references still hash equally, because
        // equals checks more fields than this does.
        return (((getOwner().hashCode() * 31) + getName().hashCode()) * 31) + getSignature().hashCode();
    }

    public KProperty getReflectedProperty() {
        return (KProperty) super.getReflected();
    }

    @Override
    public String toString() {
        KCallable invoker = compute();
        // When compute() returns this same instance, a fixed text naming the property is used
        // instead of calling back into this toString.
        return invoker != this ? invoker.toString() : "property " + getName() + " (Kotlin reflection is not available)";
    }
}
