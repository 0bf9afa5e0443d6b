/*
 * Holds a promotion's code, type, value, active window, per-user limit, discount cap and active
 * flag, and getPromoPrice turns a price into a discount amount from these.
 */
package lozi.ship.model;

import java.util.Date;

import lozi.core.model.BaseModel;

public class PromotionModel extends BaseModel {
    private int id;
    private String code;
    private PromotionType promotionType;
    private float value;
    private Date activeFrom;
    private Date activeTo;
    private int perUserActiveTimes;
    /**
     * getPromoPrice uses this cap only for PERCENT promotions; DIRECT promotions ignore it.
     */
    private float maxDiscount;
    private boolean active;

    public Date getActiveFrom() {
        return activeFrom;
    }

    public Date getActiveTo() {
        return activeTo;
    }

    public String getCode() {
        return code;
    }

    public int getId() {
        return id;
    }

    public float getMaxDiscount() {
        return maxDiscount;
    }

    public int getPerUserActiveTimes() {
        return perUserActiveTimes;
    }

    /**
     * Returns the discount amount, not the discounted price. DIRECT returns value whatever the
     * price is. PERCENT takes value percent of the price, e.g. value 10 on price 50000 gives 5000,
     * or 3000 if maxDiscount is 3000. A null type or any other type gives 0.
     */
    public double getPromoPrice(double price) {
        if (promotionType == null) {
            return 0;
        }
        switch (promotionType) {
            case DIRECT:
                return getValue();
            case PERCENT:
                // The cap applies whenever maxDiscount is below the percent amount, so a
                // maxDiscount of 0 turns every PERCENT discount on a positive price into 0.
                if (value / 100.0F * price > maxDiscount)
                    return maxDiscount;
                return value / 100.0F * price;
            default:
                return 0;
        }
    }
    public PromotionType getPromotionType() {
        return promotionType;
    }

    public float getValue() {
        return value;
    }


    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setActiveFrom(Date activeFrom) {
        this.activeFrom = activeFrom;
    }

    public void setActiveTo(Date activeTo) {
        this.activeTo = activeTo;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMaxDiscount(float maxDiscount) {
        this.maxDiscount = maxDiscount;
    }

    public void setPerUserActiveTimes(int perUserActiveTimes) {
        this.perUserActiveTimes = perUserActiveTimes;
    }

    public void setPromotionType(PromotionType promotionType) {
        this.promotionType = promotionType;
    }

    public void setValue(float value) {
        this.value = value;
    }
}
