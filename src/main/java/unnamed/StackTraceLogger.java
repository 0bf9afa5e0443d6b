/*
 * Singleton that prints a throwable's stack trace through two entry points: invoke, as a
 * one-argument Kotlin function returning Unit, and accept, as an Rx error Consumer. The name,
 * owner and signature overrides describe it as a reference to Throwable.printStackTrace.
 */
package unnamed;

import io.reactivex.functions.Consumer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

public final class StackTraceLogger extends FunctionReference implements Function1, Consumer<Throwable> {
    public static final StackTraceLogger INSTANCE = new StackTraceLogger();

    public StackTraceLogger() {
        // Arity 1 matches the single throwable argument taken by invoke.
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
        return "printStackTrace()V";
    }

    @Override
    public Unit invoke(Object th) {
        // A non-Throwable argument throws ClassCastException here; a null passes the cast but is
        // rejected by printStack's check.
        printStack((Throwable) th);
        return Unit.INSTANCE;
    }

    public final void printStack(Throwable p1) {
        Intrinsics.checkNotNullParameter(p1, "p1");
        p1.printStackTrace();
    }

    /**
     * The same as an Rx error consumer: only prints the stack trace.
     */
    @Override
    public final void accept(Throwable throwable) {
        throwable.printStackTrace();
    }
}
