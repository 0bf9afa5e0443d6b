package unnamed;

/**
 * Function object equivalent to Throwable::printStackTrace. Name, owner and signature describe
 * that reference.
 */
public final class StackTracePrinter extends FunctionReferenceImpl implements Function1<Throwable, Unit> {
    public static final StackTracePrinter INSTANCE = new StackTracePrinter();

    public StackTracePrinter() {
        super(1);
    }

    @Override
    public final String getName() {
        return "printStackTrace";
    }

    @Override
    public final PropertyContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(Throwable.class);
    }

    @Override
    public final String getSignature() {
        return "printStackTrace()V";
    }

    @Override
    public Unit invoke(Throwable th) {
        // Prints the stack trace and always returns Unit.
        printStack(th);
        return Unit.INSTANCE;
    }

    public final void printStack(Throwable p1) {
        Intrinsics.checkNotNullParameter(p1, "p1");
        p1.printStackTrace();
    }
}
