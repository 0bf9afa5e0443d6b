/*
 * Holds an unseen count; with no setter, it stays 0 unless written reflectively.
 */
package lozi.loship_driver.model.notification;

import lozi.loship_driver.model.BaseModel;

public class CountUnseen extends BaseModel {
    private int unseen;


    public int getUnseen() {
        return unseen;
    }
}
