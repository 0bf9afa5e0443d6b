/*
 * Target screen for a push message: a screen name plus eatery and super-category ids, which read 0
 * when unset; the fields are also public.
 */
package lozi.loship_driver.model.fcm;

import lozi.loship_driver.model.defination.FCMScreenInfoName;

public class ScreenInfo {
    public FCMScreenInfoName name;
    public int eateryId;
    public int superCategoryId;

    public int getEateryId() {
        return eateryId;
    }

    public FCMScreenInfoName getName() {
        return name;
    }

    public int getSuperCategoryId() {
        return superCategoryId;
    }

}
