/*
 * Plain data holder for one advance request tied to a shipper, carrying its id, creation time,
 * note, passcode, amount and AdvanceStatus. Each field has a getter and setter with no checks.
 */
package lozi.loship_driver.model;

import lozi.loship_driver.model.defination.AdvanceStatus;

public class AdvanceModel extends BaseModel {
    /**
     * Kept as the raw string; no date parsing happens here.
     */
    private String createdAt;
    private int id;
    private String note;
    private int passcode;
    private ShipperModel shipper;
    private AdvanceStatus status;
    /**
     * The advance amount as a double; no sign or range check is applied.
     */
    private double value;

    public String getCreatedAt() {
        return createdAt;
    }

    public int getId() {
        return id;
    }

    public String getNote() {
        return note;
    }

    public int getPasscode() {
        return passcode;
    }

    public ShipperModel getShipper() {
        return shipper;
    }

    public AdvanceStatus getStatus() {
        return status;
    }

    public double getValue() {
        return value;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setPasscode(int passcode) {
        this.passcode = passcode;
    }

    public void setShipper(ShipperModel shipper) {
        this.shipper = shipper;
    }

    public void setStatus(AdvanceStatus status) {
        this.status = status;
    }

    public void setValue(double value) {
        this.value = value;
    }
}
