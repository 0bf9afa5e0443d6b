/*
 * Wraps only a list of device accounts, keeping the reference given to the constructor and
 * returning that same list, which may be null.
 */
package lozi.loship_driver.model.trackings;

import java.util.List;

import lozi.loship_driver.model.BaseModel;

public class TrackingDataDeviceAccount extends BaseModel {
    private final List<AccountDeviceModel> deviceAccounts;

    public TrackingDataDeviceAccount(List<AccountDeviceModel> deviceAccounts) {
        this.deviceAccounts = deviceAccounts;
    }

    public List<AccountDeviceModel> getDeviceAccounts() {
        return this.deviceAccounts;
    }
}
