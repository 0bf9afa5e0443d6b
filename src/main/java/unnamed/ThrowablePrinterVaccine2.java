/*
 * Kotlin function-reference wrapper around Throwable.printStackTrace. It is passed to
 * FunctionConsumer as the error handler of the presenter's second-dose photo pipeline.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

public final class ThrowablePrinterVaccine2 extends FunctionReference implements Function1 {
    public static final ThrowablePrinterVaccine2 INSTANCE = new ThrowablePrinterVaccine2();

    public ThrowablePrinterVaccine2() {
        // Arity 1: the reference takes the throwable as its only argument.
        super(1);
    }

    @Override
    public final String getName() {
        return "printStackTrace";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(Throwable.class);
    }

    @Override
    public final String getSignature() {
        // JVM method descriptor: no parameters, void return.
        return "printStackTrace()V";
    }

    @Override
    public Object invoke(Object obj) {
        // The cast means any argument that is not a Throwable throws ClassCastException; returning
        // Unit satisfies Function1.
        logError((Throwable) obj);
        return Unit.INSTANCE;
    }

    public final void logError(Throwable throwable) {
        Intrinsics.checkParameterIsNotNull(throwable, "p1");
        throwable.printStackTrace();
    }
}
