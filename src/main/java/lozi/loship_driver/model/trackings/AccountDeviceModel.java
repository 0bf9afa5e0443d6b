/*
 * Immutable pair of a device name and type string, both set once in the constructor.
 */
package lozi.loship_driver.model.trackings;

import lozi.loship_driver.model.BaseModel;

public class AccountDeviceModel extends BaseModel {
    private String name;
    private String type;

    public AccountDeviceModel(String name, String type) {
        this.name = name;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }
}
