/*
 * Function reference to Throwable.printStackTrace, passed by CommunityRatingPresenter as the error
 * handler of unlike requests; getName, getOwner and getSignature report the referenced member, and
 * invoke prints the received Throwable's stack trace.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

public final class UnlikeErrorLogger extends FunctionReference implements Function1 {
    public static final UnlikeErrorLogger INSTANCE = new UnlikeErrorLogger();

    public UnlikeErrorLogger() {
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

    public final void logError(Throwable th) {
        Intrinsics.checkParameterIsNotNull(th, "p1");
        th.printStackTrace();
    }

    @Override
    public Object invoke(Object o) {
        // The argument must be a non-null Throwable; otherwise the cast or the null check in
        // logError throws.
        logError((Throwable) o);
        return Unit.INSTANCE;
    }
}
