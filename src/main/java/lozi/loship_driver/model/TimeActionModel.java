/*
 * Pairs a TimeActionType with a long remaining value. The no-argument constructor leaves type null
 * and remaining 0 until the setters run, while the two-argument one fills both at once.
 */
package lozi.loship_driver.model;

import lozi.loship_driver.model.defination.TimeActionType;

public class TimeActionModel extends BaseModel {
    private TimeActionType type;
    private long remaining;

    public TimeActionModel() {
    }

    public TimeActionModel(TimeActionType type, long remaining) {
        this.type = type;
        this.remaining = remaining;
    }

    public long getRemaining() {
        return remaining;
    }

    public TimeActionType getType() {
        return type;
    }

    public void setRemaining(long remaining) {
        this.remaining = remaining;
    }

    public void setType(TimeActionType type) {
        this.type = type;
    }
}
