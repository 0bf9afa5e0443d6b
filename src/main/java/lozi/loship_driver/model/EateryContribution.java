/*
 * Pairs an id with a TypeContribute kind; with no setters, both values are fixed once constructed.
 */
package lozi.loship_driver.model;

public class EateryContribution extends BaseModel {
    private int id;
    private TypeContribute type;

    public EateryContribution() {
    }

    public int getId() {
        return id;
    }

    public TypeContribute getType() {
        return type;
    }

    public EateryContribution(int id, TypeContribute type) {
        this.id = id;
        this.type = type;
    }
}
