/*
 * Function reference to Throwable.printStackTrace, used by CommunityRatingPresenter as the error
 * handler of like requests. getName, getOwner and getSignature describe that target, and invoke
 * prints the stack trace of the Throwable it receives.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

public final class LikeErrorLogger extends FunctionReference implements Function1 {
    public static final LikeErrorLogger INSTANCE = new LikeErrorLogger();

    public LikeErrorLogger() {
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
        // Returns Unit to satisfy Function1; a non-Throwable argument fails the cast and a null
        // one is rejected in logError.
        logError((Throwable) o);
        return Unit.INSTANCE;
    }
}
