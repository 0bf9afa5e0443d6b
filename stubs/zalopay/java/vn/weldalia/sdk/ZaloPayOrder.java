// Stand-in for part of the ZaloPay SDK (renamed vn.weldalia.sdk in this tree); the real SDK is not
// served by any registry.
package vn.weldalia.sdk;

import unnamed.AbstractValueHolder;

/**
 * An order to pay: the merchant's app id and the transaction token the server issued.
 */
public class ZaloPayOrder extends AbstractValueHolder<ZaloPayOrder> {

    public final int appId;
    public final String transToken;

    public ZaloPayOrder(int appId, String transToken) {
        this.appId = appId;
        this.transToken = transToken;
    }
}
