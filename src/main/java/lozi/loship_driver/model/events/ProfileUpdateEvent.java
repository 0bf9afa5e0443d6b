/*
 * Event keyed PROFILE_UPDATED that carries a shipper model; the field is public and unchecked, so
 * getShipper may return null or a later reassignment.
 */
package lozi.loship_driver.model.events;

import lozi.loship_driver.model.ShipperModel;

public class ProfileUpdateEvent extends Event {

    public ShipperModel mShipper;

    public ProfileUpdateEvent(ShipperModel shipperModel) {
        super("PROFILE_UPDATED");
        mShipper = shipperModel;
    }

    public ShipperModel getShipper() {
        return mShipper;
    }
}
