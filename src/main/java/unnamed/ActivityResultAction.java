/*
 * A shared two-argument function object that takes a result code and an Intent, does nothing with
 * them and returns Unit.
 */
package unnamed;

import android.content.Intent;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ActivityResultAction extends LambdaBase implements Function2 {
    public static final ActivityResultAction INSTANCE = new ActivityResultAction();

    public final void handleResult(int resultCode, Intent intent) {
    }

    public ActivityResultAction() {
        super(2);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // The casts throw ClassCastException unless the first argument is a Number and the second
        // is an Intent or null.
        handleResult(((Number) obj).intValue(), (Intent) obj2);
        return Unit.INSTANCE;
    }
}
