/*
 * Holds a start and a finish string, both read-only and never parsed into times here.
 */
package lozi.core.model;

public class EateryOperatingTimeModel extends BaseModel {
    private String start;
    private String finish;

    public String getFinish() {
        return finish;
    }

    public String getStart() {
        return start;
    }
}
