package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * What OrderPresenter asks of the order detail screen besides ReturnOrderView: calls, the forms it
 * opens (phone number, direction photo) and short notices.
 */
public interface OrderStatusListener {

    void callPhone(String phone);

    /**
     * Before calling about an order received by someone else than its owner.
     */
    void onContactClicked(String phone, String name, String description, String code);

    void confirmCallCustomer(String phone, String code);

    /**
     * Several numbers: the shipper picks one; onCalled runs once it is dialed.
     */
    void showPhoneChooser(String[] phoneNumbers, Function0<Unit> onCalled);

    void requestPhoneNumber();

    void requestOrderPhoto();

    void showSuccess(String successMessage);
}
