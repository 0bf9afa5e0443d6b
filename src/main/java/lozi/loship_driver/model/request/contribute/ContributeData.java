/*
 * Contribution record of an id, a DirectionType, a phone number and a photo string. All four are
 * set by the constructor, with no getters or setters.
 */
package lozi.loship_driver.model.request.contribute;

import lozi.loship_driver.model.BaseModel;

import unnamed.DirectionType;

public class ContributeData extends BaseModel {
    private int id;
    /**
     * Since BaseModel makes this class Serializable, the DirectionType value must be serializable
     * too.
     */
    private DirectionType type;
    private String phoneNumber;
    private String photo;

    public ContributeData(int id, DirectionType type, String phoneNumber, String photo) {
        this.id = id;
        this.type = type;
        this.phoneNumber = phoneNumber;
        this.photo = photo;
    }
}
