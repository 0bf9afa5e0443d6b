/*
 * Daily-wallet figures nested in ShipperModel through its walletDailyModel field: bonusPoint and
 * firstBonusDurationSeconds, both ints that read 0 until set.
 */
package lozi.loship_driver.model;

public class WalletDailyModel extends BaseModel {
    private int bonusPoint;
    private int firstBonusDurationSeconds;

    public int getBonusPoint() {
        return bonusPoint;
    }

    public int getFirstBonusDurationSeconds() {
        return firstBonusDurationSeconds;
    }

    public void setBonusPoint(int bonusPoint) {
        this.bonusPoint = bonusPoint;
    }

    public void setFirstBonusDurationSeconds(int firstBonusDurationSeconds) {
        this.firstBonusDurationSeconds = firstBonusDurationSeconds;
    }
}
