package unnamed;

/**
 * Function reference to Throwable.printStackTrace, wrapped as the error handler of the second
 * vaccine photo pipeline. The error is printed and otherwise dropped.
 */
public final class ThrowablePrinterVaccine2 extends FunctionReference implements Function1 {
    public static final ThrowablePrinterVaccine2 INSTANCE = new ThrowablePrinterVaccine2();

    public ThrowablePrinterVaccine2() {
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
