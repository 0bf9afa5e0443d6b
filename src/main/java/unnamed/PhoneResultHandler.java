/*
 * Result callback for the call-confirm screen started with request code 1900. It keeps the
 * fragment, phone and code, and on a result it passes the first argument and a PhoneResultAction
 * to runForResult, which can then call verifyPhone with them.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import android.content.Intent;

public final class PhoneResultHandler extends Lambda implements TwoArgFunction {

    public final OrderStandbyFragment fragment;
    public final String phone;
    public final String code;

    public PhoneResultHandler(OrderStandbyFragment fragment, String phone, String code) {
        super(2);
        this.fragment = fragment;
        this.phone = phone;
        this.code = code;
    }

    public final void onActivityResult(int requestCode, final Intent data) {
        OrderStandbyFragment.runForResult(this.fragment, requestCode, new PhoneResultAction(this));
    }

    @Override
    public Object invoke(Object resultCode, Object data) {
        onActivityResult(((Number) resultCode).intValue(), (Intent) data);
        return Unit.INSTANCE;
    }
}
