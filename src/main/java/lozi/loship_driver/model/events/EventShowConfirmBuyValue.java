/*
 * Event keyed CONFIRM_BUY_VALUE that carries a price and a photo for a buy confirmation; a null
 * argument fails through the Kotlin runtime's parameter checks.
 */
package lozi.loship_driver.model.events;

import kotlin.jvm.internal.Intrinsics;

public final class EventShowConfirmBuyValue extends Event {

    public EventShowConfirmBuyValue(String key) {
        super(key);
        Intrinsics.checkParameterIsNotNull(key,"key");
    }
    private double price;
    private String photo;

    public final String getPhoto() {
        String str = this.photo;
        if (str != null) {
            return str;
        }
        // Only the two-argument constructor sets photo, so on an instance built from a key alone
        // this throws instead of returning null.
        Intrinsics.throwUninitializedPropertyAccessException("photo");
        throw null;
    }

    public final double getPrice() {
        return this.price;
    }

    public EventShowConfirmBuyValue(double price, String photo) {
        this("CONFIRM_BUY_VALUE");
        Intrinsics.checkParameterIsNotNull(photo,"photo");
        this.photo = photo;
        this.price = price;
    }
}
