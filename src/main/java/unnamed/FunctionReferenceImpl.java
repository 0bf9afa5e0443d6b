/*
 * A function reference, bound to a receiver or not. Two references are equal when they have the
 * same owner, name, signature and bound receiver. The reflected form comes from ReflectionSupport
 * through computeReflected, and compute() from the superclass supplies it to equals and toString.
 */
package unnamed;

public class FunctionReferenceImpl extends CallableReference implements FunctionBase, ReflectedFunction {
    // The arity is accepted but not stored.
    public FunctionReferenceImpl(int arity) {
    }

    /**
     * The receiver goes to the superclass, and equals compares it through getBoundReceiver.
     */
    public FunctionReferenceImpl(int arity, Object receiver) {
        super(receiver);
    }

    @Override
    public ReflectedCallable computeReflected() {
        return ReflectionSupport.reflectFunction(this);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (obj instanceof FunctionReferenceImpl) {
            FunctionReferenceImpl that = (FunctionReferenceImpl) obj;
            return (getOwner() == null
                    ? that.getOwner() == null : getOwner().equals(that.getOwner()))
                    && getName().equals(that.getName())
                    && getSignature().equals(that.getSignature())
                    && RuntimeChecks.areEqual(getBoundReceiver(), that.getBoundReceiver());
        }
        // Any other ReflectedFunction is compared with this reference's computed reflected form,
        // so the result rests on that object's equals.
        if (obj instanceof ReflectedFunction) {
            return obj.equals(compute());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // A null owner adds 0. The bound receiver is left out, which still agrees with equals,
        // because equal references share owner, name and signature.
        return ((getOwner() == null ? 0 : getOwner().hashCode() * 31)
                + getName().hashCode()) * 31
                + getSignature().hashCode();
    }

    @Override
    public String toString() {
        ReflectedCallable reflected = compute();
        // If reflection yields a different object, its text is used. Otherwise a plain description
        // is built, and the name "<init>" marks a constructor.
        if (reflected != this) {
            return reflected.toString();
        }
        if ("<init>".equals(getName())) {
            return "constructor (Kotlin reflection is not available)";
        }
        return "function " + getName() + " (Kotlin reflection is not available)";
    }
}
