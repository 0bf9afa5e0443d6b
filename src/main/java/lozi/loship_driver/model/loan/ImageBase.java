/*
 * Base image with a name and url; both are public fields that the getters return unchanged, and
 * the photo subtypes add nothing.
 */
package lozi.loship_driver.model.loan;

import lozi.loship_driver.model.BaseModel;

public class ImageBase extends BaseModel {
    public String name;
    public String url;

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }
}
