/*
 * Carries one referral code with its numeric id and creation time. The creation time is kept as a
 * raw String and is never parsed here. Two constructors give either the full record or just the
 * code.
 */
package lozi.loship_driver.model.referral;

import lozi.loship_driver.model.BaseModel;

@SuppressWarnings({"WeakerAccess", "unused"})
public class ReferralCodeModel extends BaseModel {
    private String createdAt;
    private String code;
    private int id;

    public ReferralCodeModel(int id, String createdAt, String code) {
        this.id = id;
        this.createdAt = createdAt;
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public int getId() {
        return id;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setId(int id) {
        this.id = id;
    }

    // Sets only the code, so id stays at its default of 0 and createdAt stays null, and callers
    // must not treat 0 as a real id.
    public ReferralCodeModel(String code) {
        this.code = code;
    }
}
