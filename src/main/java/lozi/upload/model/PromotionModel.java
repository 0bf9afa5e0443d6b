/*
 * Describes a promotion code: its active window, usage limits and how its discount is worked out.
 * The only logic is getPromoPrice, which turns value and maxDiscount into a discount amount for a
 * given subtotal, based on promotionType; the rest are plain accessors.
 */
package lozi.upload.model;

import java.util.Date;

import unnamed.FetchableModel;

public class PromotionModel extends FetchableModel {

  private boolean active;

  private Date activeFrom;

  private Date activeTo;

  private String code;

  private int id;

  private boolean isFirstTimeCode;

  private boolean isFirstTimeOrder;

  /**
   * Cap used only by PERCENT promotions; DIRECT ones ignore it.
   */
  private float maxDiscount;

  private int perUserActiveTimes;

  private lozi.upload.model.PromotionType promotionType;

  /**
   * A fixed amount for DIRECT, a percentage for PERCENT.
   */
  private float value;

  public boolean isActive() {
    return active;
  }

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
   * Returns 0 when no type is set. DIRECT returns value whatever subTotal is; PERCENT takes value
   * percent of subTotal and caps it at maxDiscount. Example: value 10 and subTotal 300000 give
   * 30000, and with maxDiscount 20000 the result is 20000.
   */
  public double getPromoPrice(double subTotal) {
    double price = 0;
    if (promotionType == null) {
      return price;
    }
    switch (promotionType) {
      case DIRECT:
        price = getValue();
        break;
      case PERCENT:
        // value / 100 is computed in float and then widened to double when multiplied by subTotal.
        if (subTotal * (value / 100) > maxDiscount) {
          price = maxDiscount;
        } else {
          price = subTotal * (value / 100);
        }
        break;
    }
    return price;
  }

  public lozi.upload.model.PromotionType getPromotionType() {
    return promotionType;
  }

  public float getValue() {
    return value;
  }

  public boolean isFirstTimeCode() {
    return isFirstTimeCode;
  }

  public boolean isFirstTimeOrder() {
    return isFirstTimeOrder;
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

  public void setFirstTimeCode(boolean isFirstTimeCode) {
    this.isFirstTimeCode = isFirstTimeCode;
  }

  public void setFirstTimeOrder(boolean isFirstTimeOrder) {
    this.isFirstTimeOrder = isFirstTimeOrder;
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

  public void setPromotionType(lozi.upload.model.PromotionType promotionType) {
    this.promotionType = promotionType;
  }

  public void setValue(float value) {
    this.value = value;
  }
}
