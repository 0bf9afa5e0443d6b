/*
 * Write-only body with name, citizen number, city id, phone and avatar, each filled through its
 * own setter.
 */
package lozi.loship_driver.model.request;

import lozi.loship_driver.model.BaseModel;

public class RegisterTrialParam extends BaseModel {
    private String name;
    private String citizenNumber;
    /**
     * cityId is a primitive int, so without setCityId it is 0 rather than absent; the string
     * fields stay null instead.
     */
    private int cityId;
    private String phone;
    private String avatar;

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setCitizenNumber(String citizenNumber) {
        this.citizenNumber = citizenNumber;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
