/*
 * Records a phone number, whether it is blocked and a long errorAt value; all three are set
 * through the constructor and can be changed later by setters.
 */
package lozi.ship.model;

/**
 * Unlike most models here, this class does not extend BaseModel.
 */
public class BlockedPhoneModel {
    private String phoneNumber;
    private boolean isBlocked;
    /**
     * No unit is given for errorAt here, so compare it only with values taken from the same
     * source.
     */
    private long errorAt;

    public BlockedPhoneModel(String phoneNumber, boolean isBlocked, long errorAt){
        this.phoneNumber = phoneNumber;
        this.isBlocked = isBlocked;
        this.errorAt = errorAt;
    }

    public long getErrorAt() {
        return errorAt;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public boolean isBlocked() {
        return isBlocked;
    }

    public void setBlocked(boolean blocked) {
        isBlocked = blocked;
    }

    public void setErrorAt(long errorAt) {
        this.errorAt = errorAt;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }
}
