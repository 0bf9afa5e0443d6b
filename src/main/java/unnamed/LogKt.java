/*
 * Three log helpers that each only null-check their argument, throwing through Intrinsics on null,
 * and write nothing.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class LogKt {
    public static final void logDebug(Object logd) {
        Intrinsics.checkParameterIsNotNull(logd, "$this$logD");
    }

    public static final void logError(Object loge) {
        Intrinsics.checkParameterIsNotNull(loge, "$this$logE");
    }

    public static final void logJsonError(Object logjsone) {
        Intrinsics.checkParameterIsNotNull(logjsone, "$this$logJsonE");
    }
}
