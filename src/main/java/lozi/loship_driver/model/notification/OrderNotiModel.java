/*
 * Identifies an order within a notification by code, numeric id and eatery id. The two ints read 0
 * when unset, and code reads null.
 */
package lozi.loship_driver.model.notification;

import lozi.loship_driver.model.BaseModel;

public class OrderNotiModel extends BaseModel {
    private String code;
    private int id;
    private int eateryId;

    public String getCode() {
        return this.code;
    }

    public int getEateryId() {
        return this.eateryId;
    }

    public int getId() {
        return this.id;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setEateryId(int eateryId) {
        this.eateryId = eateryId;
    }

    public void setId(int id) {
        this.id = id;
    }
}
