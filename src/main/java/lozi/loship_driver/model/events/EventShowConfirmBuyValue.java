package lozi.loship_driver.model.events;

import unnamed.xg0;

/**
 * Event carrying the price and photo for a confirm-buy prompt. The key-only constructor leaves
 * photo unset.
 */
public final class EventShowConfirmBuyValue extends Event {

    public EventShowConfirmBuyValue(String key) {
        super(key);
        xg0.c(key,"key");
    }
    private double price;
    private String photo;

    public final String getPhoto() {
        String str = this.photo;
        if (str != null) {
            return str;
        }
        // Reached only when photo is unset, as after the key-only constructor.
        xg0.j("photo");
        // If the call above returns, this throws a NullPointerException.
        throw null;
    }

    public final double getPrice() {
        return this.price;
    }

    /**
     * Fixes the event key to CONFIRM_BUY_VALUE and checks photo before storing it.
     */
    public EventShowConfirmBuyValue(double price, String photo) {
        this("CONFIRM_BUY_VALUE");
        xg0.c(photo,"photo");
        this.photo = photo;
        this.price = price;
    }
}
