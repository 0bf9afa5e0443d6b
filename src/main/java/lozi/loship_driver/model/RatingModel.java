/*
 * Holds counts of good, bad and neutral ratings in public int fields that default to zero.
 */
package lozi.loship_driver.model;

public class RatingModel extends BaseModel {
    public int getGood() {
        return good;
    }

    public int getBad() {
        return bad;
    }

    public int getNeutral() {
        return neutral;
    }

    public int good;
    public int bad;
    public int neutral;
}
