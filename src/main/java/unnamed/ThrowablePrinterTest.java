package unnamed;

/**
 * Function reference to Throwable.printStackTrace, wrapped as the error handler of the covid test
 * photo pipeline. The error is printed and otherwise dropped.
 */
public final class ThrowablePrinterTest extends FunctionReference implements Function1 {
    public static final ThrowablePrinterTest INSTANCE = new ThrowablePrinterTest();

    public ThrowablePrinterTest() {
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
