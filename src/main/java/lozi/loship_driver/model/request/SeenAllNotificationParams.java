/*
 * Wraps a list of integer ids passed into BaseModel.
 */
package lozi.loship_driver.model.request;

import java.util.ArrayList;

import lozi.loship_driver.model.BaseModel;

@SuppressWarnings("unused")
public final class SeenAllNotificationParams extends BaseModel {
    private ArrayList<Integer> ids;

    public SeenAllNotificationParams(ArrayList<Integer> ids) {
        this.ids = ids;
    }

    public final ArrayList<Integer> getIds() {
        return this.ids;
    }

    public final void setIds(ArrayList<Integer> ids) {
        this.ids = ids;
    }

    /**
     * Delegates with a fresh empty list, so ids starts non-null unless null is later passed to
     * setIds.
     */
    public SeenAllNotificationParams() {
        this(new ArrayList<>());
    }
}
