/*
 * Sends a phone verification again for the number and code held by a PhoneResultHandler, reaching
 * the presenter through that handler's fragment.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class PhoneResultAction extends Lambda implements Function0 {
    public final PhoneResultHandler handler;

    public PhoneResultAction(PhoneResultHandler handler) {
        super(0);
        this.handler = handler;
    }

    public final void run() {
        PhoneResultHandler phoneResultHandler = this.handler;

        OrderPresenterContract orderPresenterContract = OrderStandbyFragment.getPresenter(phoneResultHandler.fragment);
        orderPresenterContract.verifyPhone(phoneResultHandler.phone, phoneResultHandler.code);
    }

    @Override
    public Object invoke() {
        // Runs the action and then returns Unit, the value that Function0 callers expect.
        run();
        return Unit.INSTANCE;
    }
}
