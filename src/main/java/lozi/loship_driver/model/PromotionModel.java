/*
 * Holds a promotion code and whether the eatery funds it; OrderModel.getPaidMoney subtracts the
 * merchant discount only when promotedByEatery is true.
 */
package lozi.loship_driver.model;

public class PromotionModel extends BaseModel {
    private String code;

    private boolean promotedByEatery;

    public boolean isPromotedByEatery() {
        return promotedByEatery;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setPromotedByEatery(boolean promotedByEatery) {
        this.promotedByEatery = promotedByEatery;
    }

}
