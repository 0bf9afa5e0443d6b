package lozi.upload.model;

import unnamed.FetchableModel;

/**
 * Has no setters, so the values come from deserialization.
 */
public class EateryOperatingStatusModel extends FetchableModel {
    private boolean isOpening;

    private int minutesUntilNextStatus;

    public boolean isOpening() {
        return isOpening;
    }

    public int getMinutesUntilNextStatus() {
        return minutesUntilNextStatus;
    }
}
