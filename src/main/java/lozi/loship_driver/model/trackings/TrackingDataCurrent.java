/*
 * Extends a tracking point with a list of earlier tracking points. The five-argument constructor
 * leaves both the device accounts and that list null, while the seven-argument one sets both.
 */
package lozi.loship_driver.model.trackings;

import java.util.ArrayList;

import lozi.loship_driver.model.LocationEntity;
import lozi.loship_driver.model.defination.OrderStatus;

public class TrackingDataCurrent extends TrackingData {
    /**
     * Stays null when the object is built with the five-argument constructor.
     */
    private ArrayList<TrackingData> lastTrackingData;
    public TrackingDataCurrent(int orderId, OrderStatus status, long timestamp, LocationEntity location, Boolean isStandbying) {
        super(orderId, status, timestamp, location, isStandbying, null);

    }

    public TrackingDataCurrent(int orderId, OrderStatus status, long timestamp, LocationEntity location, Boolean isStandbying,
            ArrayList<TrackingData> lastTrackingData, ArrayList<AccountDeviceModel> deviceAccounts) {
        super(orderId, status, timestamp, location, isStandbying, deviceAccounts);
        this.lastTrackingData = lastTrackingData;
    }
}
