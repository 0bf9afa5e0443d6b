/*
 * Forms the common base of the status-change requests; each subclass passes status and
 * trackingData up through this constructor.
 */
package lozi.loship_driver.model.request.order_update_status;

import lozi.loship_driver.model.BaseModel;
import lozi.loship_driver.model.defination.OrderStatus;

public abstract class RequestUpdateOrderStatus extends BaseModel {
    /**
     * Public and writable directly, so getOrderStatus is not the only way to read or change it.
     */
    public OrderStatus status;
    public String trackingData;

    public RequestUpdateOrderStatus(OrderStatus status, String trackingData) {
        this.status = status;
        this.trackingData = trackingData;
    }

    public OrderStatus getOrderStatus() {
        return status;
    }
}
