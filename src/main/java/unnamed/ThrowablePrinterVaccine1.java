package unnamed;

/**
 * Function reference to Throwable.printStackTrace, wrapped as the error handler of the first
 * vaccine photo pipeline. The error is printed and otherwise dropped.
 */
public final class ThrowablePrinterVaccine1 extends FunctionReference implements Function1 {
    public static final ThrowablePrinterVaccine1 INSTANCE = new ThrowablePrinterVaccine1();

    public ThrowablePrinterVaccine1() {
        super(1);
    }

    @Override
    public final String getName() {
        return "printStackTrace";
    }

    @Override
    public final KDeclarationContainer k() {
        return Reflection.b(Throwable.class);
    }

    @Override
    public final String m() {
        return "printStackTrace()V";
    }

    @Override
    public Object invoke(Object obj) {
        logError((Throwable) obj);
        return Unit.INSTANCE;
    }

    public final void logError(Throwable throwable) {
        Intrinsics.c(throwable, "p1");
        throwable.printStackTrace();
    }
}
