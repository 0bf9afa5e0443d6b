package unnamed;

import java.lang.reflect.InvocationTargetException;

public class ThrowablesKt {
    public static final void addSuppressed(Throwable $this$addSuppressed, Throwable exception) throws IllegalAccessException,
            InvocationTargetException {
        xg0.c($this$addSuppressed, "$this$addSuppressed");
        xg0.c(exception, "exception");
        // Both arguments go through xg0.c with their names before kf0.a receives them.
        kf0.a.a($this$addSuppressed, exception);
    }
}
