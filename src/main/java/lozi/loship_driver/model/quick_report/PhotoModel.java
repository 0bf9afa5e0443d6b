/*
 * A named photo URL that can be built empty or with both values given.
 */
package lozi.loship_driver.model.quick_report;

import lozi.loship_driver.model.BaseModel;

public class PhotoModel extends BaseModel {
    private String name;
    private String url;

    /**
     * Leaves both name and url null. Since url has no setter, it then stays null.
     */
    public PhotoModel() {
    }

    /**
     * After construction only the name can change, through setName.
     */
    public PhotoModel(String name, String url) {
        this.name = name;
        this.url = url;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public void setName(String name) {
        this.name = name;
    }
}
