/*
 * Holds referral settings: an on/off flag and two promotion amounts, one for the referrer side and
 * one for the referee side. It is a mutable holder that extends BaseModel. Nothing here reads one
 * field to decide another, so callers must check isReferralEnable themselves before using the
 * amounts.
 */
package lozi.loship_driver.model.referral;

import lozi.loship_driver.model.BaseModel;

@SuppressWarnings("unused")
public class ConfigReferralModel extends BaseModel {
    private boolean referralEnable;
    /**
     * A plain double with no unit or currency attached, so any scaling or formatting happens
     * wherever the value is displayed or applied.
     */
    private double referralReferrerPromotionValue;
    private double referralRefereePromotionValue;

    /**
     * Stores all three arguments exactly as given, with no range check, so negative or zero
     * amounts pass through unchanged.
     */
    public ConfigReferralModel(boolean referralEnable, double referralReferrerPromotionValue, double referralRefereePromotionValue) {
        this.referralEnable = referralEnable;
        this.referralReferrerPromotionValue = referralReferrerPromotionValue;
        this.referralRefereePromotionValue = referralRefereePromotionValue;
    }

    public double getReferralRefereePromotionValue() {
        return referralRefereePromotionValue;
    }

    public double getReferralReferrerPromotionValue() {
        return referralReferrerPromotionValue;
    }

    public boolean isReferralEnable() {
        return referralEnable;
    }

    public void setReferralEnable(boolean referralEnable) {
        this.referralEnable = referralEnable;
    }

    public void setReferralRefereePromotionValue(double referralRefereePromotionValue) {
        this.referralRefereePromotionValue = referralRefereePromotionValue;
    }

    public void setReferralReferrerPromotionValue(double referralReferrerPromotionValue) {
        this.referralReferrerPromotionValue = referralReferrerPromotionValue;
    }
}
