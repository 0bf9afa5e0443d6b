/*
 * Immutable snapshot of one tracking point for an order: its status, a timestamp, a location, a
 * standby flag and the device accounts. Every value is fixed in the constructor and can only be
 * read afterwards.
 */
package lozi.loship_driver.model.trackings;

import java.util.List;

import lozi.loship_driver.model.BaseModel;
import lozi.loship_driver.model.LocationEntity;
import lozi.loship_driver.model.defination.OrderStatus;

public class TrackingData extends BaseModel {
    /**
     * The reference passed in is kept as is, so this object and the caller share one list; it is
     * null when built through TrackingDataCurrent's short constructor.
     */
    private final List<AccountDeviceModel> deviceAccounts;
    private final LocationEntity location;
    private final int orderId;
    private final OrderStatus orderStatus;
    /**
     * A boxed Boolean, so isStandbying can return null, and unboxing that result into a boolean
     * would throw.
     */
    private final Boolean isStandbying;
    private final long timestamp;

    public TrackingData(int orderId, OrderStatus orderStatus, long timestamp, LocationEntity location, Boolean isStandbying, List<AccountDeviceModel> deviceAccounts) {
        this.orderId = orderId;
        this.orderStatus = orderStatus;
        this.timestamp = timestamp;
        this.location = location;
        this.isStandbying = isStandbying;
        this.deviceAccounts = deviceAccounts;
    }

    public List<AccountDeviceModel> getDeviceAccounts() {
        return this.deviceAccounts;
    }

    public LocationEntity getLocation() {
        return this.location;
    }

    public int getOrderId() {
        return this.orderId;
    }

    public OrderStatus getOrderStatus() {
        return this.orderStatus;
    }

    public long getTimestamp() {
        return this.timestamp;
    }

    public Boolean isStandbying() {
        return this.isStandbying;
    }
}
